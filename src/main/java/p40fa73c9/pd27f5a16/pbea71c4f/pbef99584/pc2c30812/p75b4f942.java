package p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812;

import java.util.LinkedList;

/**
 * A season of a series with its episodes. The episode list stays null until the first episode is
 * added, which is how empty seasons are told apart.
 */
public class p75b4f942 {
    private String seasonNumber;
    private String name;
    private String releasedate;
    private String episodeCount;
    private String movie_image;
    private String stream_id;
    private LinkedList<p442f607f> seriesDetailList = null;

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public void setEpisodeCount(String episodeCount) {
        this.episodeCount = episodeCount;
    }

    public String getMovie_image() {
        return movie_image;
    }

    public void setMovie_image(String movie_image) {
        this.movie_image = movie_image;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public LinkedList<p442f607f> getSeriesDetailList() {
        return seriesDetailList;
    }

    public void addSeriesDetailItem(p442f607f episode) {
        if (seriesDetailList == null) {
            seriesDetailList = new LinkedList<>();
        }
        seriesDetailList.addLast(episode);
    }
}
