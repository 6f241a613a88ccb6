/*
 * Background task that stores or retrieves one saved login per domain in an SQLite file named
 * "vod" under the configured path. Callers set the path, the action through setType and the user
 * fields, then execute; doInBackground runs the chosen action and onPostExecute reports through
 * the AsyncResponse delegate. Storing replaces any row for the domain, records the domain as last
 * used in the CONFIGURATION table and in AppConfig, then reloads domain-dependent settings into
 * AppConfig. Retrieval fills retrievedUser, which onPostExecute passes on as username and
 * password.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.io.File;

import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;

public class UserStoreTask  extends AsyncTask<String, Void, String> {

	/**
	 * Receives processFinish when the task completes, so it must be non-null by the time
	 * onPostExecute runs.
	 */
	public AsyncResponse delegate = null;
	private String thePath;
	private String username;
	private String password;
	private String domain;
	/**
	 * Selects the branch in both doInBackground and onPostExecute, so setType must be called
	 * before execute.
	 */
	private UserAction selectedMethod;
	/**
	 * Assigned only by retrieveUser when its query completes; otherwise it stays null and
	 * onPostExecute skips the retrieval callback.
	 */
	private String[] retrievedUser;

	public enum UserAction{
		STOREUSER,
		RETRIEVEUSER
	}
	
	public UserStoreTask(AsyncResponse delegate){
		this.delegate = delegate;
	}
	
	/**
	 * Ensures the users table exists and has a domain column.
	 */
	private void createUserTableIfNotAlreadyExists(SQLiteDatabase db){
		
		String createTable = "CREATE TABLE IF NOT EXISTS users(username VARCHAR,password VARCHAR, domain VARCHAR)"; 
		db.execSQL(createTable);
		
		// Older tables may lack the 'domain' column; add it if missing.
		Cursor c = db.rawQuery("PRAGMA table_info(" + "users" + ")", null);
		
		c.moveToFirst();
		boolean domainExists = false;
		do{
			if(c.getString(1).equals("domain")){
				domainExists = true;
				break;
			}
		}while(c.moveToNext());
		c.close();
		
		// An older table without the column is upgraded in place, and its existing rows get NULL
		// for domain.
		if(!domainExists){
			String update = String.format("alter table %s ADD domain VARCHAR", "users");
			db.execSQL(update);
		}
		
	}

	private SQLiteDatabase getDB(){
		// The database file path is "<path>/vod"; if setPath was never called this becomes
		// "null/vod".
		File f = new File(String.format("%s/vod", this.thePath));
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(f.getAbsolutePath()), null);

		return db;
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	public String doInBackground(String... params) {
				
		try{
			switch(this.selectedMethod){
			case STOREUSER:
				storeUser();
				break;
			case RETRIEVEUSER:
				retrieveUser();				
				break;
			}

		}catch(Exception e){
			// Failures are only logged; the result is always an empty string and onPostExecute
			// still runs.
			e.printStackTrace();
		}
		return "";
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	public void onPostExecute(String result) {
		switch(this.selectedMethod){
		case STOREUSER:
			// Store completion is signalled with a null result.
			delegate.processFinish(null);
			break;
		case RETRIEVEUSER:
			// retrievedUser is non-null even when no row matched, in which case both values passed
			// on are null.
			if(retrievedUser != null)
				delegate.processFinish(retrievedUser[0], retrievedUser[1]);
			break;
		}
	}	
	
	public void setPath(String thePath){
		this.thePath = thePath;
	}
	
	public String getPath(){
		return this.thePath;
	}

	public void setType(UserAction selectedMethod){
		this.selectedMethod = selectedMethod;
	}

	public String[] getRetrievedUser(){
		return this.retrievedUser;
	}

	public String getUsername(){
		return this.username;
	}

	public void setUsername(String username){
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	private void storeUser(){

		try{

			SQLiteDatabase db = getDB();
			
			// Make sure this is used beforehand.
			createUserTableIfNotAlreadyExists(db);
			
			// Deleting before inserting keeps at most one row per domain. String.valueOf turns a
			// null domain into the text "null", so such a user is stored and later matched under
			// that text.
			String deleteStatement = "delete from USERS where domain = ?";
			db.execSQL(deleteStatement, new Object[]{String.valueOf(this.domain)});
			String insertStatement = "INSERT INTO USERS VALUES(?,?, ?)";
			db.execSQL(insertStatement, new Object[]{String.valueOf(username), String.valueOf(password), String.valueOf(domain)});
			
			// Store name of domain where user was last changed.
			deleteStatement = String.format("delete from %s where key = '%s' and domain = '%s'", "CONFIGURATION", "LAF_USERS_LAST_USED_DOMAIN", "lastused");
			db.execSQL(deleteStatement);

			// The CONFIGURATION row takes three values: the key, the bound domain, and the marker
			// "lastused" in the third column.
			insertStatement = String.format("insert into %s VALUES('%s',?, '%s')", "CONFIGURATION", "LAF_USERS_LAST_USED_DOMAIN", "lastused");
			db.execSQL(insertStatement, new Object[]{String.valueOf(domain)});

			AppConfig.LAF_USERS_LAST_USED_DOMAIN = domain;
			
			db.close();

		}catch(Exception e){
			e.printStackTrace();
		}
		
		// immediately change the domain specific vars.
		preLoadDomainSpecificVariables();
		
	}

	/**
	 * Reads settings through DbHelper on the same path, writes defaults for any missing keys and
	 * mirrors several of them into AppConfig statics. Any exception stops the remaining steps and
	 * is only logged.
	 */
	private void preLoadDomainSpecificVariables(){
		
		try {
		
			DbHelper config = new DbHelper();
			config.setThePath(this.thePath);
		
			// FLATTEN the menu?
			String flattenMenu = config.retrieveConfigItem("flatten_menu_on_off");
			// On first run both menu flags are seeded "off" together; after that REMOVE_MIRROR
			// follows flatten_menu_on_off.
			if(flattenMenu == null){
		
				config.storeConfigItem("flatten_menu_on_off", "off");
				config.storeConfigItem("remove_mirror_on_off", "off");
				AppConfig.FLATTEN_MENU = false;
				AppConfig.REMOVE_MIRROR = false;

			}else if(flattenMenu != null && flattenMenu.equalsIgnoreCase("on")){
				AppConfig.FLATTEN_MENU = true;	
				AppConfig.REMOVE_MIRROR = true;
			}else{
				AppConfig.FLATTEN_MENU = false;
				AppConfig.REMOVE_MIRROR = false;
			}
		
		
			// TV EPG style
			String tvNewEPG = config.retrieveConfigItem("config_tvnewepg");
			if(tvNewEPG == null){
				config.storeConfigItem("config_tvnewepg", "off");
			}
		
			String bubbleUS = config.retrieveConfigItem("bubbleus");
			String bubbleUK = config.retrieveConfigItem("bubbleuk");
			
			if(bubbleUS == null){
				config.storeConfigItem("bubbleus", "on");
			}
			if(bubbleUK == null){
				config.storeConfigItem("bubbleuk", "on");
			}

			String hr12 = config.retrieveConfigItem("config_12_hr");
			// A missing setting means 24-hour display; only "on", in any case, switches to
			// 12-hour.
			if(hr12 != null && hr12.equalsIgnoreCase("on")){
				AppConfig.showTimeAs24Hour = false;
			}else{
				AppConfig.showTimeAs24Hour = true;
			}
		
			
			// 1 = VLC, 2 = Exo, 3 = MX
			String defaultPlayer = config.retrieveConfigItem("config_default_player");
		
			// Empty, blank or the literal text "null" fall back to player 1; an unrecognised value
			// leaves DEFAULT_PLAYER as it was.
			if(defaultPlayer == null || defaultPlayer.trim().length() == 0 || defaultPlayer.trim().equalsIgnoreCase("null")){
				
				AppConfig.DEFAULT_PLAYER = 1;
				
			}else if(defaultPlayer.equalsIgnoreCase("vlc")){
				AppConfig.DEFAULT_PLAYER = 1;
		
			}else if(defaultPlayer.equalsIgnoreCase("exo")){
				AppConfig.DEFAULT_PLAYER = 2;
		
			}else if(defaultPlayer.equalsIgnoreCase("mx")){
				AppConfig.DEFAULT_PLAYER = 3;
			}
		
			String tvExo = config.retrieveConfigItem("tvexo");
			if(tvExo == null){
				config.storeConfigItem("tvexo", "off");
			}

		
			String tvPreview = config.retrieveConfigItem("config_tvpreview");
			if(tvPreview == null){
				config.storeConfigItem("config_tvpreview","on");
			}
			
			String countsOnMenus = config.retrieveConfigItem("config_system_showcountsonmenus");
			if(countsOnMenus == null){
				config.storeConfigItem("config_system_showcountsonmenus","on");
				AppConfig.CONFIG_SHOW_SUBITEM_COUNTS = true;
			}else if(countsOnMenus.equals("on")){
				AppConfig.CONFIG_SHOW_SUBITEM_COUNTS = true;
			}else{
				AppConfig.CONFIG_SHOW_SUBITEM_COUNTS = false;
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void retrieveUser(){
		
		try{
		
			SQLiteDatabase db = getDB();
			
			String statement = "select username, password from USERS where domain = ?";
			Cursor c = db.rawQuery(statement, new String[]{String.valueOf(this.domain)});
			String[] user = new String[2];
			
			 // If several rows match, the last one read wins; with none, the array keeps two
			 // nulls.
			 while(c.moveToNext()){			
				user[0] =  c.getString(0); // username
				user[1] =  c.getString(1); // password
			 }
			 
			 c.close();
			 db.close();
			 this.retrievedUser = user;
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
