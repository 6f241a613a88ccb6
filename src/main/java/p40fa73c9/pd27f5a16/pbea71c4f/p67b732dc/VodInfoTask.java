/*
 * Logs in to a server's player_api.php in the background and builds a User from the reply.
 * doInBackground first clears every domain's custom layout. It then fetches the API with the given
 * username, password and address, trying plain HTTP and then HTTPS when the address has no scheme.
 * The JSON reply is parsed into a new User, whose protocol is then checked with one more request
 * and flipped when that request fails. Last, the current domain's custom layout is downloaded when
 * one is configured. The raw reply is returned, and the parsed user is read through getUser.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class VodInfoTask extends AsyncTask<String, Void, String> {

    /**
     * parseVodInfo replaces this with a new object, so a user given through setUser is overwritten
     * once the task runs.
     */
    private User user;

    /**
     * Sends one category request with the parsed credentials over the protocol already in
     * user.getURLAndPort(), with 60 s timeouts. Any status other than 200, or any exception,
     * switches the user's protocol to the other of http and https. Only the status is read; the
     * body is not.
     */
    private void horribleHack() {
        try {
            String urlToTest = user.getURLAndPort();
            URL url = new URL(String.format("%s/player_api.php?username=%s&password=%s&action=get_vod_categories", urlToTest, user.getUsername(), user.getPassword()));
            int responseCode = -1;

            if (urlToTest.startsWith("https")) {
                HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
                con.setReadTimeout(60000);
                con.setConnectTimeout(60000);
                con.setRequestMethod("GET");

                responseCode = con.getResponseCode();
            }
            else {
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setReadTimeout(60000);
                con.setConnectTimeout(60000);
                con.setRequestMethod("GET");

                responseCode = con.getResponseCode();
            }

            if (responseCode != 200){
                if (urlToTest.startsWith("https"))
                    user.setProtocol("http");
                else
                    user.setProtocol("https");
            }
        }
        catch(Exception e){
            e.printStackTrace();
            // No answer at all on the current protocol switches it as well.
            user.setProtocol(user.getURLAndPort().startsWith("https") ? "http" : "https");
        }
    }

    /**
     * Expects user_info and server_info objects. Every field is read with getString, so a missing
     * key throws and leaves the new user holding only the fields set before it. The protocol check
     * runs only when every field parsed, because it is the last step in the try block.
     */
    private void parseVodInfo(String vodInfo){
        try {
            user = new User();

            JSONObject jsnobject = new JSONObject(vodInfo);
            JSONObject userinfo = jsnobject.getJSONObject("user_info");
            user.setUsername(userinfo.getString("username"));
            user.setPassword(userinfo.getString("password"));
            user.setAuth(userinfo.getString("auth"));
            user.setMax_connections(userinfo.getString("max_connections"));
            user.setExp_date(userinfo.getString("exp_date"));
            user.setStatus(userinfo.getString("status"));
            user.setActive_cons(userinfo.getString("active_cons"));
            user.setAllowed_output_formats(userinfo.getString("allowed_output_formats"));

            JSONObject serverinfo = jsnobject.getJSONObject("server_info");
            user.setUrl(serverinfo.getString("url"));
            user.setPort(serverinfo.getString("port"));
            user.setHttps_port(serverinfo.getString("https_port"));
            user.setProtocol(serverinfo.getString("server_protocol"));
            user.setRtmp_port(serverinfo.getString("rtmp_port"));


            // Switch the protocol if the server does not answer on the current one.
            horribleHack();


        } catch (Exception e) {
            Log.d("ExceptionJSON", "Could not parse VOD info");
            e.printStackTrace();
        }
    }

    private String httpConnect(String urlParameter,String username, String password){
        StringBuffer response = new StringBuffer();
        try {
            String urlToTest = urlParameter.replace("http://", "");
            URL url = new URL(String.format("http://%s/player_api.php?username=%s&password=%s", urlToTest, username, password));
            // The logged form of the URL leaves out the password.
            Log.d("httpURL", String.format("http://%s/player_api.php?username=%s", urlToTest, username));

            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setReadTimeout(AppConfig.CURRENT_DOMAIN.getDnsLogonTimeout());
            con.setConnectTimeout(AppConfig.CURRENT_DOMAIN.getDnsLogonTimeout());
            con.setRequestMethod("GET");

            int responseCode = con.getResponseCode();

            if (responseCode == 200) {
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(con.getInputStream()));
                String inputLine;

                while ((inputLine = in.readLine()) != null) {
                    // Lines are joined with no separator. JSON does not depend on line breaks
                    // between tokens, so the reply still parses.
                    response.append(inputLine);
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return response.toString();
    }

    /**
     * Same as httpConnect but over HTTPS. The cast holds because the URL is always built with the
     * https scheme.
     */
    private String httpsConnect(String urlParameter,String username, String password){
        StringBuffer response = new StringBuffer();
        try {

            String urlToTest = urlParameter.replace("https://", "");
            URL url = new URL(String.format("https://%s/player_api.php?username=%s&password=%s", urlToTest, username, password));

            HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
            con.setReadTimeout(AppConfig.CURRENT_DOMAIN.getDnsLogonTimeout());
            con.setConnectTimeout(AppConfig.CURRENT_DOMAIN.getDnsLogonTimeout());
            con.setRequestMethod("GET");

            int responseCode = con.getResponseCode();

            if (responseCode == 200) {
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(con.getInputStream()));
                String inputLine;

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return response.toString();
    }

    /**
     * Runs only when the current domain turns on custom layouts and gives a non-empty URL. A URL
     * starting "http:" in any case uses HttpURLConnection, and any other URL is cast to
     * HttpsURLConnection. Timeouts are 2 s. On a 200 response, the body with lines joined becomes
     * the domain's custom layout. Otherwise the layout stays null, as doInBackground cleared it.
     */
    private void loadCustomLayout(){
        if (AppConfig.CURRENT_DOMAIN.isUseCustomLayout() && AppConfig.CURRENT_DOMAIN.getCustomLayoutURL() != null && AppConfig.CURRENT_DOMAIN.getCustomLayoutURL().length() > 0){
            try {
                URL url = new URL(AppConfig.CURRENT_DOMAIN.getCustomLayoutURL());
                int responseCode;
                HttpsURLConnection sCon = null;
                HttpURLConnection con = null;

                if (AppConfig.CURRENT_DOMAIN.getCustomLayoutURL().toLowerCase().startsWith("http:")) {
                    con = (HttpURLConnection) url.openConnection();
                    con.setReadTimeout(2000);
                    con.setConnectTimeout(2000);
                    con.setRequestMethod("GET");
                    responseCode = con.getResponseCode();
                }
                else {
                    sCon = (HttpsURLConnection) url.openConnection();
                    sCon.setReadTimeout(2000);
                    sCon.setConnectTimeout(2000);
                    sCon.setRequestMethod("GET");
                    responseCode = sCon.getResponseCode();
                }

                if (responseCode == 200) {
                    StringBuffer response = new StringBuffer();

                    BufferedReader in;
                    // Exactly one of con and sCon is non-null here, matching the branch taken
                    // above.
                    if (con != null)
                        in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    else
                        in = new BufferedReader(new InputStreamReader(sCon.getInputStream()));

                    String inputLine;

                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }

                    AppConfig.CURRENT_DOMAIN.setCustomLayout(response.toString());
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String doInBackground(String... strings) {

        // Clear custom layouts left over from previous logins
        for (Domain domain : AppConfig.LAF_DOMAINS){
            // Clearing before any request means a failed login, or a domain with no layout URL,
            // keeps no layout from an earlier run.
            domain.setCustomLayout(null);
        }


        //strings[0] = Username
        //strings[1] = password
        //strings[2] = server address

        StringBuffer vodInfo = new StringBuffer();
        // The scheme check ignores case. An address with no scheme, such as host:8080, tries HTTP
        // first and falls back to HTTPS only when HTTP returned nothing.
        if (strings[2].toLowerCase().startsWith("http://")){
            vodInfo.append(httpConnect(strings[2], strings[0], strings[1]));
        } else if (strings[2].toLowerCase().startsWith("https://")){
            vodInfo.append(httpsConnect(strings[2], strings[0], strings[1]));
        }
        else {
            vodInfo.append(httpConnect(strings[2], strings[0], strings[1]));
            if (vodInfo.length() == 0)
                vodInfo.append(httpsConnect(strings[2], strings[0], strings[1]));
        }

        //First get the user and servers.
        parseVodInfo(vodInfo.toString());

        // Does the CURRENT_DOMAIN / LAF_DOMAIN specify a custom layout
        loadCustomLayout();


        // Returns the raw reply text, which is empty when every request failed.
        return vodInfo.toString();
    }


    /**
     * Holds the user built by parseVodInfo, so read it only after doInBackground has finished.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
