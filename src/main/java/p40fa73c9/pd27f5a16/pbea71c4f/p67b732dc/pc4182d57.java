package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

/**
 * A VPN server of the portal's list: its name, its own credentials (none when the user types them)
 * and the address of its config file.
 */
public class pc4182d57 {
    private String name;
    private String username;
    private String password;
    private String urlForConfigFile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getUrlForConfigFile() {
        return urlForConfigFile;
    }

    public void setUrlForConfigFile(String urlForConfigFile) {
        this.urlForConfigFile = urlForConfigFile;
    }
}
