package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

/**
 * One menu entry: its title, its icon and the screen it opens (null for the entries that act in
 * place).
 */
public class pc9a123fa {
    private String title;
    private String imageURI;
    private Class<?> classToLinkTo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURI() {
        return imageURI;
    }

    public void setImageURI(String imageURI) {
        this.imageURI = imageURI;
    }

    public Class<?> getClassToLinkTo() {
        return classToLinkTo;
    }

    public void setClassToLinkTo(Class<?> classToLinkTo) {
        this.classToLinkTo = classToLinkTo;
    }
}
