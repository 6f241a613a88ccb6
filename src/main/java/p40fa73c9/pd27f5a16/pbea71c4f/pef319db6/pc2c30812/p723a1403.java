package p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812;

/**
 * A category of live streams, movies or series. visible set to true hides it from the category
 * screens.
 */
public class p723a1403 {
    private String categoryId;
    private String categoryName;
    private int parentID;
    private boolean visible = false;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
