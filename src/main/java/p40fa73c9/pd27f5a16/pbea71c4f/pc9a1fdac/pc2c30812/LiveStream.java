package p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live stream of the portal. favourite holds the stream id while the stream is a favourite and
 * null otherwise. The players get lists of these as the "channellist" extra.
 */
public class LiveStream implements Parcelable {
    private String name;
    private String streamType;
    private String streamId;
    private String streamIcon;
    private String epgChannelId;
    private String categoryId;
    private String directSource;
    private String added;
    private String tv_archive;
    private String tv_archive_duration;
    private String favourite;

    public static final Parcelable.Creator<LiveStream> CREATOR = new Parcelable.Creator<LiveStream>() {
        @Override
        public LiveStream createFromParcel(Parcel in) {
            return new LiveStream(in);
        }

        @Override
        public LiveStream[] newArray(int size) {
            return new LiveStream[size];
        }
    };

    public LiveStream() {
    }

    // The read order must match writeToParcel.
    protected LiveStream(Parcel in) {
        name = in.readString();
        streamType = in.readString();
        streamId = in.readString();
        streamIcon = in.readString();
        epgChannelId = in.readString();
        categoryId = in.readString();
        directSource = in.readString();
        added = in.readString();
        tv_archive = in.readString();
        tv_archive_duration = in.readString();
        favourite = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(streamType);
        dest.writeString(streamId);
        dest.writeString(streamIcon);
        dest.writeString(epgChannelId);
        dest.writeString(categoryId);
        dest.writeString(directSource);
        dest.writeString(added);
        dest.writeString(tv_archive);
        dest.writeString(tv_archive_duration);
        dest.writeString(favourite);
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

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getTv_archive() {
        return tv_archive;
    }

    public void setTv_archive(String tv_archive) {
        this.tv_archive = tv_archive;
    }

    public void setTv_archive_duration(String tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
    }

    public boolean isFavourite() {
        return favourite != null;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }
}
