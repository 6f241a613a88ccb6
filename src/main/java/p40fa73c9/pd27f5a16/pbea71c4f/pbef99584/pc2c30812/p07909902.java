package p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A series of the portal's series list. It travels to the series overview as the "series" extra.
 */
public class p07909902 implements Parcelable {
    private String name;
    private String series_id;
    private String cover;
    private String plots;
    private String director;
    private String genre;
    private String reseasDate;
    private String rating;
    private String backdrop_path;
    private String categoy_id;
    private String cast;
    private String youTubeTrailer;

    public static final Parcelable.Creator<p07909902> CREATOR = new Parcelable.Creator<p07909902>() {
        @Override
        public p07909902 createFromParcel(Parcel in) {
            return new p07909902(in);
        }

        @Override
        public p07909902[] newArray(int size) {
            return new p07909902[size];
        }
    };

    public p07909902() {
    }

    // The read order must match writeToParcel.
    protected p07909902(Parcel in) {
        name = in.readString();
        series_id = in.readString();
        cover = in.readString();
        plots = in.readString();
        director = in.readString();
        genre = in.readString();
        reseasDate = in.readString();
        rating = in.readString();
        backdrop_path = in.readString();
        categoy_id = in.readString();
        cast = in.readString();
        youTubeTrailer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(series_id);
        dest.writeString(cover);
        dest.writeString(plots);
        dest.writeString(director);
        dest.writeString(genre);
        dest.writeString(reseasDate);
        dest.writeString(rating);
        dest.writeString(backdrop_path);
        dest.writeString(categoy_id);
        dest.writeString(cast);
        dest.writeString(youTubeTrailer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlots() {
        return plots;
    }

    public void setPlots(String plots) {
        this.plots = plots;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReseasDate() {
        return reseasDate;
    }

    public void setReseasDate(String reseasDate) {
        this.reseasDate = reseasDate;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getBackdrop_path() {
        return backdrop_path;
    }

    public void setBackdrop_path(String backdrop_path) {
        this.backdrop_path = backdrop_path;
    }

    public void setCategoy_id(String categoy_id) {
        this.categoy_id = categoy_id;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getYouTubeTrailer() {
        return youTubeTrailer;
    }

    public void setSetYouTubeTrailer(String youTubeTrailer) {
        this.youTubeTrailer = youTubeTrailer;
    }
}
