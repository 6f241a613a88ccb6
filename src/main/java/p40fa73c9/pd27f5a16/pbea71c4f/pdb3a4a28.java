package p40fa73c9.pd27f5a16.pbea71c4f;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.JsonParser;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.VodInfoTask;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.UserStoreTask;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.Domain;

import p576f3918.p1e305752.prrnas07654;

/**
 * The logon screen. It loads the portal's look-and-feel payload, offers its domains with the
 * saved user of the chosen one filled in, and logs on: a good user is stored and the main menu
 * opens with it.
 */
public class pdb3a4a28 extends AppCompatActivity implements AsyncResponse {
    private Spinner domains;
    private EditText username;
    private EditText password;
    private TextView message;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logon);
        setRequestedOrientation(0);
        domains = findViewById(R.id.logon_domain);
        username = findViewById(R.id.logon_username);
        password = findViewById(R.id.logon_password);
        message = findViewById(R.id.logon_message);
        new DbHelper().setThePath(getFilesDir().getAbsolutePath());
        Button logon = findViewById(R.id.logon_button);
        logon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logon();
            }
        });
        new LookAndFeelTask().execute(prrnas07654.decryptString(getString(R.string.domain)));
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        AppUtils.HideBars(getWindow(), false);
    }

    /**
     * Loads the look-and-feel payload off the main thread (the parser checks the intro's address
     * over the network), then offers the domains.
     */
    private class LookAndFeelTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            StringBuilder payload = new StringBuilder();
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(strings[0]).openConnection();
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
                String line;
                while ((line = in.readLine()) != null) {
                    payload.append(line);
                }
                in.close();
                JsonParser.parseRemoteLAFSettings(payload.toString(), pdb3a4a28.this);
                JsonParser.parseRemoteMessages(payload.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new DbHelper().retrieveLastUsedDomain();
        }

        @Override
        protected void onPostExecute(String lastUsedDomain) {
            if (AppConfig.LAF_DOMAINS == null || AppConfig.LAF_DOMAINS.isEmpty()) {
                message.setText("Error connecting to server.");
                return;
            }
            message.setText(AppConfig.LAF_WELCOME);
            ArrayList<String> names = new ArrayList<>();
            int selected = 0;
            for (Domain domain : AppConfig.LAF_DOMAINS) {
                if (domain.getDomain().equals(lastUsedDomain)) {
                    selected = names.size();
                }
                names.add(domain.getDomainName());
            }
            domains.setAdapter(new ArrayAdapter<>(pdb3a4a28.this, android.R.layout.simple_spinner_item, names));
            domains.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (AppConfig.LAF_DOMAINS.get(position) != AppConfig.CURRENT_DOMAIN) {
                        selectDomain(AppConfig.LAF_DOMAINS.get(position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            domains.setSelection(selected);
            selectDomain(AppConfig.LAF_DOMAINS.get(selected));
        }
    }

    // Makes the domain current and fills in its saved user.
    private void selectDomain(Domain domain) {
        AppConfig.setCurrentDomain(domain);
        AppConfig.handleLAFOverLoad(findViewById(R.id.rootactivity), null);
        username.setText("");
        password.setText("");
        UserStoreTask retrieve = new UserStoreTask(this);
        retrieve.setPath(getFilesDir().getAbsolutePath());
        retrieve.setType(UserStoreTask.UserAction.RETRIEVEUSER);
        retrieve.setDomain(domain.getDomain());
        retrieve.execute();
    }

    private void logon() {
        String name = username.getText().toString().trim();
        String pass = password.getText().toString().trim();
        if (AppConfig.CURRENT_DOMAIN == null || name.length() == 0 || pass.length() == 0) {
            Toast.makeText(this, "Please enter a username and password.", Toast.LENGTH_SHORT).show();
            return;
        }
        message.setText("Logging on...");
        new VodInfoTask() {
            @Override
            protected void onPostExecute(String result) {
                User logged = getUser();
                // The portal answers auth 1 for a known username and password.
                if (logged == null || !"1".equals(logged.getAuth())) {
                    message.setText("");
                    Toast.makeText(pdb3a4a28.this, "Logon failed: check the username and password.", Toast.LENGTH_LONG).show();
                    return;
                }
                user = logged;
                UserStoreTask store = new UserStoreTask(pdb3a4a28.this);
                store.setPath(getFilesDir().getAbsolutePath());
                store.setType(UserStoreTask.UserAction.STOREUSER);
                store.setUsername(name);
                store.setPassword(pass);
                store.setDomain(AppConfig.CURRENT_DOMAIN.getDomain());
                store.execute();
            }
        }.execute(name, pass, AppConfig.CURRENT_DOMAIN.getDomain());
    }

    /**
     * The saved user of the chosen domain.
     */
    @Override
    public void processFinish(String savedUsername, String savedPassword) {
        username.setText(savedUsername);
        password.setText(savedPassword);
    }

    /**
     * The user is stored: on to the main menu.
     */
    @Override
    public void processFinish(LinkedList output) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }
}
