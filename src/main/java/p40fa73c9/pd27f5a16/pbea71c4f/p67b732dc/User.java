package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * The logged-on user: the account's user_info and the portal's server_info. It travels between
 * screens as the "user" extra.
 */
public class User implements Parcelable {
    private String username;
    private String password;
    private String auth;
    private String max_connections;
    private String exp_date;
    private String status;
    private String active_cons;
    private String allowed_output_formats;
    private String url;
    private String port;
    private String https_port;
    private String protocol;
    private String rtmp_port;

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public User() {
    }

    // The read order must match writeToParcel.
    protected User(Parcel in) {
        username = in.readString();
        password = in.readString();
        auth = in.readString();
        max_connections = in.readString();
        exp_date = in.readString();
        status = in.readString();
        active_cons = in.readString();
        allowed_output_formats = in.readString();
        url = in.readString();
        port = in.readString();
        https_port = in.readString();
        protocol = in.readString();
        rtmp_port = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(auth);
        dest.writeString(max_connections);
        dest.writeString(exp_date);
        dest.writeString(status);
        dest.writeString(active_cons);
        dest.writeString(allowed_output_formats);
        dest.writeString(url);
        dest.writeString(port);
        dest.writeString(https_port);
        dest.writeString(protocol);
        dest.writeString(rtmp_port);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scheme, host and port of the portal: "https://host:https_port" when the protocol is https,
     * otherwise "http://host:port".
     */
    public String getURLAndPort() {
        if ("https".equalsIgnoreCase(protocol)) {
            return String.format("https://%s:%s", url, https_port);
        }
        return String.format("http://%s:%s", url, port);
    }

    /**
     * The expiry date as dd-MMM-yyyy, or "N/A" when the account has none.
     */
    public String getExpiryDateFormatted() {
        if (exp_date == null || exp_date.trim().length() == 0 || exp_date.trim().equalsIgnoreCase("null")) {
            return "N/A";
        }
        Calendar calendar = Calendar.getInstance();
        // exp_date holds seconds since the epoch.
        calendar.setTimeInMillis(Long.parseLong(exp_date.trim()) * 1000);
        return AppUtils.getDate(calendar);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getMax_connections() {
        return max_connections;
    }

    public void setMax_connections(String max_connections) {
        this.max_connections = max_connections;
    }

    public String getExp_date() {
        return exp_date;
    }

    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setActive_cons(String active_cons) {
        this.active_cons = active_cons;
    }

    public void setAllowed_output_formats(String allowed_output_formats) {
        this.allowed_output_formats = allowed_output_formats;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setHttps_port(String https_port) {
        this.https_port = https_port;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setRtmp_port(String rtmp_port) {
        this.rtmp_port = rtmp_port;
    }
}
