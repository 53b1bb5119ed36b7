/*
 * Defines a local SQLite database of five tables and the helpers that fill and clear them. Every
 * table has an autoincrement integer key plus TEXT columns, and the table and column names are
 * public constants that other code can reuse in queries. getInstance hands out one shared helper;
 * the platform calls onCreate or onUpgrade when the database is first opened. Each save method
 * builds a ContentValues row and inserts it through a database handle the caller passes in, so the
 * caller picks the handle and any transaction around a batch. Each delete method opens its own
 * writable handle and empties one whole table.
 */
package com.norsanor.zahiroglu.rootmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLiteHelper extends SQLiteOpenHelper {

	/**
	 * Passed to SQLiteOpenHelper as the database file name; since the field is not final, the
	 * value read when the constructor runs is the one used.
	 */
	public static String DATABASE_NAME = "RootManager";

	/**
	 * Table names are used both in the CREATE statements below and in the DROP, insert and delete
	 * calls, so renaming one here changes every path at once.
	 */
	public static String TABLE_NAME = "UmumiMusteriler";
	public static String TABLE_NAME_TAPSIRIQ = "RUT_TAPSIRIQ";
	public static String TABLE_NAME_REKLAM = "REKLAM_UMUMIBAZA";
	public static String TABLE_NAME_REKLAM_SATIS = "REKLAM_UMUMIBAZA_SATIS";
	public static String TABLE_NAME_REKLAM_mercsiyahi = "REKLAM_UMUMIBAZA_mercsiyahi";


	/**
	 * Column names of the customer table; each is also the ContentValues key in
	 * SAVEUMUMIMUSTERILER, so a key and its column can't drift apart.
	 */
	public static final String id = "id";
	public static final String Carikod = "Carikod";
	public static final String Cariad = "Cariad";
	public static final String Tamun = "Tamun";
	public static final String Mehsulsexs = "Mehsulsexs";
	public static final String Telefon = "Telefon";
	public static final String Sticker= "Sticker";
	public static final String Sahe= "Sahe";
	public static final String Kateqoriya= "Kateqoriya";
	public static final String Bolgekodu= "Bolgekodu";
	public static final String Expkodu= "Expkodu";
	public static final String Gpsuzunluq= "Gpsuzunluq";
	public static final String Gpseynilik= "Gpseynilik";
	public static final String Voun= "Voun";
	public static final String Qaliq= "Qaliq";
	public static final String Rayon = "Rayon";

	//Gunlerin gosterilmesi hasilediler
	public static final String RutgunuBir = "RutgunuBir";
	public static final String RutgunuIki = "RutgunuIki";
	public static final String RutgunuUc = "RutgunuUc";
	public static final String RutgunuDort = "RutgunuDort";
	public static final String RutgunuBes = "RutgunuBes";
	public static final String RutgunuAlti = "RutgunuAlti";

	/*Tapşırıqlar*/

	public static final String id_TAPSIRIQ = "id_tapsiriq";
	public static final String Carikod_TAPSIRIQ = "Carikod_tapsiriq";
	public static final String Cariad_TAPSIRIQ = "Cariad_tapsiriq";
	public static final String Tamun_TAPSIRIQ = "Tamun_tapsiriq";
	public static final String Mehsulsexs_TAPSIRIQ = "Mehsulsexs_tapsiriq";
	public static final String Telefon_TAPSIRIQ = "Telefon_tapsiriq";
	public static final String Sticker_TAPSIRIQ= "Sticker_tapsiriq";
	public static final String Sahe_TAPSIRIQ= "Sahe_tapsiriq";
	public static final String Kateqoriya_TAPSIRIQ= "Kateqoriya_tapsiriq";
	public static final String Bolgekodu_TAPSIRIQ = "Bolgekodu_tapsiriq";
	public static final String Expkodu_TAPSIRIQ = "Expkodu_tapsiriq";
	public static final String Gpsuzunluq_TAPSIRIQ = "Gpsuzunluq_tapsiriq";
	public static final String Gpseynilik_TAPSIRIQ = "Gpseynilik_tapsiriq";
	public static final String Qaliq_TAPSIRIQ = "Qaliq_tapsiriq";
	public static final String Rayon_TAPSIRIQ = "Rayon_tapsiriq";
	public static final String Rutgunu_TAPSIRIQ = "Rutgunu_tapsiriq";

	/*Reklam Umumi*/

	public static final String id_REKLAM_UMUMI = "id_reklam_umumi";
	public static final String RUTADI_REKLAM_UMUMI = "rutadi_reklam_umumi";
	public static final String MERCADI_REKLAM_UMUMI = "mercadi_reklam_umumi";
	public static final String Carikod_REKLAM_UMUMI= "Carikod_reklam_umumi";
	public static final String Cariad_REKLAM_UMUMI = "Cariad_reklam_umumi";
	public static final String NETSATIS_REKLAM_UMUMI = "Netsatis_reklam_umumi";
	public static final String ZAYMAL_REKLAM_UMUMI = "Zaymal_reklam_umumi";

	/**
	 * This table has only five day columns, Iki through Alti, with no Bir column; the CREATE
	 * statement lists Alti before Bes, which is harmless because inserts match columns by name,
	 * not position.
	 */
	public static final String RutgunuIki_REKLAM_UMUMI = "RutgunuIki_reklam_umumi";
	public static final String RutgunuUc_REKLAM_UMUMI = "RutgunuUc_reklam_umumi";
	public static final String RutgunuDort_REKLAM_UMUMI = "RutgunuDort_reklam_umumi";
	public static final String RutgunuAlti_REKLAM_UMUMI = "RutgunuAlti_reklam_umumi";
	public static final String RutgunuBes_REKLAM_UMUMI = "RutgunuBes_reklam_umumi";

	public static final String Bazar_REKLAM_UMUMI = "Bazar_reklam_umumi";
	public static final String EXP_REKLAM_UMUMI = "EXP_reklam_umumi";

	/*Reklam Umumi Satis*/

	public static final String id_REKLAM_UMUMI_SATIS = "id_reklam_SATIS";
	/**
	 * This table has no MERCADI column, unlike the other two REKLAM tables.
	 */
	public static final String RUTADI_REKLAM_UMUMI_SATIS = "RUTADI_SATIS";
	public static final String Carikod_REKLAM_UMUMI_SATIS = "CARIKOD_SATIS";
	public static final String Cariad_REKLAM_UMUMI_SATIS = "CARIAD_SATIS";
	public static final String NETSATIS_REKLAM_UMUMI_SATIS = "NETSATIS_SATIS";
	public static final String ZAYMAL_REKLAM_UMUMI_SATIS = "ZAYMAL_SATIS";
	/**
	 * Stored as TEXT exactly as the caller formats it; nothing here imposes a date format, so
	 * ordering by this column sorts as strings.
	 */
	public static final String TARIX_REKLAM_UMUMI_SATIS = "TARIX_SATIS";

	/*Reklam Umumi Mercsiyahi*/

	public static final String id_REKLAM_UMUMI_mercsiyahi = "id_reklam_umumi_mercsiyahi";
	public static final String RUTADI_REKLAM_UMUMI_mercsiyahi = "rutadi_reklam_umumi_mercsiyahi";
	public static final String MERCADI_REKLAM_UMUMI_mercsiyahi = "mercadi_reklam_umumi_mercsiyahi";
	public static final String NETSATIS_REKLAM_UMUMI_mercsiyahi = "Netsatis_reklam_umumi_mercsiyahi";
	public static final String ZAYMAL_REKLAM_UMUMI_mercsiyahi = "Zaymal_reklam_umumi_mercsiyahi";
	public static final String SN_REKLAM_UMUMI_mercsiyahi = "SN_reklam_umumi_mercsiyahi";

	/**
	 * The shared helper, set lazily by getInstance and kept for the life of the process.
	 */
	private static SQLiteHelper sInstance;

	/**
	 * One key plus 21 TEXT columns (15 customer fields and 6 day fields); ContentValues.put with
	 * String values stores text, so coordinates and amounts compare as strings in SQL.
	 */
	private static final  String CREATE_TABLE = "CREATE TABLE " +TABLE_NAME+" ("+
			id+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
			Carikod+" TEXT, "+Cariad+" TEXT, "+Tamun+" TEXT, "+Mehsulsexs+" TEXT, "+
			Telefon+" TEXT, "+Sticker+" TEXT, "+Sahe+" TEXT, "+Kateqoriya+" TEXT, "+Bolgekodu+" TEXT, "+Expkodu+" TEXT, "+Gpsuzunluq+" TEXT, "+Gpseynilik+" TEXT, "+Voun+" TEXT, "+Qaliq+" TEXT, "+Rayon+" TEXT, "+
			RutgunuBir + " TEXT, " + RutgunuIki + " TEXT, " + RutgunuUc + " TEXT, " + RutgunuDort + " TEXT, " + RutgunuBes + " TEXT, " + RutgunuAlti + " TEXT"+
			")";

	/**
	 * One key plus 15 TEXT columns; compared with the customer table it has no Voun column and a
	 * single day column instead of six.
	 */
	private static final  String CREATE_TABLE_TAPSIRIQ = "CREATE TABLE " +TABLE_NAME_TAPSIRIQ+" ("+
			id_TAPSIRIQ+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
			Carikod_TAPSIRIQ+" TEXT, "+Cariad_TAPSIRIQ+" TEXT, "+Tamun_TAPSIRIQ+" TEXT, "+Mehsulsexs_TAPSIRIQ+" TEXT, "+
			Telefon_TAPSIRIQ+" TEXT, "+Sticker_TAPSIRIQ+" TEXT, "+Sahe_TAPSIRIQ+" TEXT, "+Kateqoriya_TAPSIRIQ+" TEXT, "+Bolgekodu_TAPSIRIQ+" TEXT, "+Expkodu_TAPSIRIQ+" TEXT, "+Gpsuzunluq_TAPSIRIQ+" TEXT, "+Gpseynilik_TAPSIRIQ+" TEXT, "+
			Qaliq_TAPSIRIQ+" TEXT, "+Rayon_TAPSIRIQ+" TEXT, "+Rutgunu_TAPSIRIQ+" TEXT"+
			")";



	/**
	 * One key plus 13 TEXT columns, matching the 13 value parameters of SaveToReklamUmumi.
	 */
	private static final  String CREATE_TABLE_REKLAM = "CREATE TABLE " +TABLE_NAME_REKLAM+" ("+
			id_REKLAM_UMUMI+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
			RUTADI_REKLAM_UMUMI+" TEXT, "+MERCADI_REKLAM_UMUMI+" TEXT, "+Carikod_REKLAM_UMUMI+" TEXT, "+Cariad_REKLAM_UMUMI+" TEXT, "+
			NETSATIS_REKLAM_UMUMI+" TEXT, "+ZAYMAL_REKLAM_UMUMI+" TEXT, "+RutgunuIki_REKLAM_UMUMI+" TEXT, "+RutgunuUc_REKLAM_UMUMI+" TEXT, "+
			RutgunuDort_REKLAM_UMUMI+" TEXT, "+RutgunuAlti_REKLAM_UMUMI+" TEXT, "+RutgunuBes_REKLAM_UMUMI+" TEXT, "+
			Bazar_REKLAM_UMUMI+" TEXT, "+EXP_REKLAM_UMUMI+" TEXT"+
			")";



	/**
	 * One key plus 5 TEXT columns, matching SaveToReklamMERCSAYI.
	 */
	private static final  String CREATE_TABLE_REKLAM_MERCSIYAHI = "CREATE TABLE " +TABLE_NAME_REKLAM_mercsiyahi+" ("+
			id_REKLAM_UMUMI_mercsiyahi+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
			RUTADI_REKLAM_UMUMI_mercsiyahi+" TEXT, "+MERCADI_REKLAM_UMUMI_mercsiyahi+" TEXT, "+NETSATIS_REKLAM_UMUMI_mercsiyahi+" TEXT, "+
			ZAYMAL_REKLAM_UMUMI_mercsiyahi+" TEXT, "+SN_REKLAM_UMUMI_mercsiyahi+" TEXT "+
			")";


	/**
	 * One key plus 6 TEXT columns, matching SaveToReklamSatis.
	 */
	private static final  String CREATE_TABLE_REKLAM_SATIS = "CREATE TABLE " +TABLE_NAME_REKLAM_SATIS+" ("+
			id_REKLAM_UMUMI_SATIS+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
			RUTADI_REKLAM_UMUMI_SATIS+" TEXT, "+Carikod_REKLAM_UMUMI_SATIS+" TEXT, "+Cariad_REKLAM_UMUMI_SATIS+" TEXT, "+
			NETSATIS_REKLAM_UMUMI_SATIS+" TEXT, "+ZAYMAL_REKLAM_UMUMI_SATIS+" TEXT, "+TARIX_REKLAM_UMUMI_SATIS+" TEXT "+
			")";

	/**
	 * The first call must pass a non-null context, because getApplicationContext is called on it;
	 * later calls ignore the argument and return the same helper.
	 */
	public static SQLiteHelper getInstance(Context context) {
		if (sInstance == null) {
			// The application context is kept, not the caller's, so the helper does not hold on to
			// an Activity after it closes.
			sInstance = new SQLiteHelper(context.getApplicationContext());
		}
		return sInstance;
	}

	/**
	 * Version 12 is compared with the version stored in the file when the database is first
	 * opened; a stored version below 12 runs onUpgrade, which empties everything. The constructor
	 * is public, so code can also build instances besides the shared one.
	 */
	public SQLiteHelper(Context context){
		super(context, DATABASE_NAME, null, 12);
	}

	/**
	 * Runs when the file has no tables yet, and again from onUpgrade. The plain CREATE TABLE
	 * statements would fail if a table already existed, which is why onUpgrade drops all five
	 * first. The tables have no foreign keys, so their order does not matter.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
		db.execSQL(CREATE_TABLE_TAPSIRIQ);
		db.execSQL(CREATE_TABLE_REKLAM);
		db.execSQL(CREATE_TABLE_REKLAM_SATIS);
		db.execSQL(CREATE_TABLE_REKLAM_MERCSIYAHI);
	}

	/**
	 * Ignores both version numbers: any upgrade, for example from 11 to 12, drops all five tables
	 * and recreates them empty, losing every stored row. Downgrades are not handled here, so the
	 * library default applies.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_TAPSIRIQ);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_REKLAM);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_REKLAM_mercsiyahi);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_REKLAM_SATIS);
		onCreate(db);
	}

	/**
	 * Each argument is put under the column with the same name. All 21 are Strings, so swapping
	 * two arguments still compiles and puts the values in the wrong columns. A null argument is
	 * stored as SQL NULL, since no column is declared NOT NULL.
	 */
	public void SAVEUMUMIMUSTERILER(    String Carikod     ,String Cariad      , String Tamun      , String Mehsulsexs
										,String Telefon    ,String Sticker     , String Sahe       , String Kateqoriya
										,String Bolgekodu  ,String Expkodu     , String Gpsuzunluq , String Gpseynilik
										,String Voun       ,String Qaliq       , String Rayon     , String RutgunuBir
										, String RutgunuIki ,String RutgunuUc    , String RutgunuDort, String RutgunuBes
										, String RutgunuAlti
			,SQLiteDatabase db
	) {
		ContentValues values = new ContentValues();
		values.put(SQLiteHelper.Carikod, Carikod);
		values.put(SQLiteHelper.Cariad,Cariad);
		values.put(SQLiteHelper.Tamun,Tamun);
		values.put(SQLiteHelper.Mehsulsexs,Mehsulsexs);
		values.put(SQLiteHelper.Telefon,Telefon);
		values.put(SQLiteHelper.Sticker,Sticker);
		values.put(SQLiteHelper.Sahe,Sahe);
		values.put(SQLiteHelper.Kateqoriya,Kateqoriya);
		values.put(SQLiteHelper.Bolgekodu,Bolgekodu);
		values.put(SQLiteHelper.Expkodu,Expkodu);
		values.put(SQLiteHelper.Gpsuzunluq,Gpsuzunluq);
		values.put(SQLiteHelper.Gpseynilik,Gpseynilik);
		values.put(SQLiteHelper.Voun,Voun);
		values.put(SQLiteHelper.Qaliq,Qaliq);
		values.put(SQLiteHelper.Rayon,Rayon);
		values.put(SQLiteHelper.RutgunuBir,RutgunuBir);
		values.put(SQLiteHelper.RutgunuIki,RutgunuIki);
		values.put(SQLiteHelper.RutgunuUc,RutgunuUc);
		values.put(SQLiteHelper.RutgunuDort,RutgunuDort);
		values.put(SQLiteHelper.RutgunuBes,RutgunuBes);
		values.put(SQLiteHelper.RutgunuAlti,RutgunuAlti);

		// insert reports failure by returning -1 instead of throwing; that value is not read, so
		// the log line below runs in either case.
		db.insert(TABLE_NAME, null, values);
		Log.d("YUKLEME", "Melumtlar daxil edildi...");
	}

	/**
	 * Maps 15 Strings to the task columns in the order the CREATE statement declares them. Like
	 * the other save methods, it leaves the passed handle open for the caller.
	 */
	public void SAVETAPSIRIQLAR(String Carikod_tapsiriq,String Cariad_tapsiriq,String tamun_tapsiriq,String mehsulsexs_tapsiriq,String telefon_tapsiriq,String sticker_tapsiriq,String sahe_tapsiriq,String kateqoriya_tapsiriq,String bolgekodu_tapsiriq,String expkodu_tapsiriq,String gpsuzunluq_tapsiriq,String gpseynilik_tapsiriq,String qaliq_tapsiriq, String rayon_tapsiriq, String rutgunu_tapsiriq
			,SQLiteDatabase db
	) {
		ContentValues values = new ContentValues();
		values.put(Carikod_TAPSIRIQ, Carikod_tapsiriq);
		values.put(Cariad_TAPSIRIQ,Cariad_tapsiriq);
		values.put(Tamun_TAPSIRIQ,tamun_tapsiriq);
		values.put(Mehsulsexs_TAPSIRIQ,mehsulsexs_tapsiriq);
		values.put(Telefon_TAPSIRIQ,telefon_tapsiriq);
		values.put(Sticker_TAPSIRIQ,sticker_tapsiriq);
		values.put(Sahe_TAPSIRIQ,sahe_tapsiriq);
		values.put(Kateqoriya_TAPSIRIQ,kateqoriya_tapsiriq);
		values.put(Bolgekodu_TAPSIRIQ,bolgekodu_tapsiriq);
		values.put(Expkodu_TAPSIRIQ,expkodu_tapsiriq);
		values.put(Gpsuzunluq_TAPSIRIQ,gpsuzunluq_tapsiriq);
		values.put(Gpseynilik_TAPSIRIQ,gpseynilik_tapsiriq);
		values.put(Qaliq_TAPSIRIQ,qaliq_tapsiriq);
		values.put(Rayon_TAPSIRIQ,rayon_tapsiriq);
		values.put(Rutgunu_TAPSIRIQ,rutgunu_tapsiriq);

		// The same -1 return on failure applies here and is not checked.
		db.insert(TABLE_NAME_TAPSIRIQ, null, values);
		Log.d("YUKLEME", "Melumtlar daxil edildi...");
	}

	/**
	 * Empties only the customer table. getWritableDatabase returns the helper's cached handle and
	 * may first create or upgrade the database. A null where clause deletes every row, but
	 * AUTOINCREMENT counters keep their place: if the last id was 40, the next insert gets 41.
	 */
	public void DeleteAll(){
		SQLiteDatabase db=this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		Log.i("Silme", "Butun melumatlar silindi");
	}

	/**
	 * Empties only the task table; the AUTOINCREMENT note on DeleteAll applies here too.
	 */
	public void DeleteAllTapsiqilar(){
		SQLiteDatabase db=this.getWritableDatabase();
		db.delete(TABLE_NAME_TAPSIRIQ, null, null);
		Log.i("Silme", "Butun melumatlar silindi");
	}

	/**
	 * Empties only REKLAM_UMUMIBAZA; the satis and mercsiyahi tables keep their rows.
	 */
	public void DeleteAllReklamUmumi(){
		SQLiteDatabase db=this.getWritableDatabase();
		db.delete(TABLE_NAME_REKLAM, null, null);
		Log.i("Silme", "Butun melumatlar silindi");
	}

	/**
	 * Empties only the mercsiyahi table.
	 */
	public void DeleteAllReklamMERCSAYI(){
		SQLiteDatabase db=this.getWritableDatabase();
		db.delete(TABLE_NAME_REKLAM_mercsiyahi, null, null);
		Log.i("Silme", "Butun melumatlar silindi");
	}

	/**
	 * Empties only the satis table.
	 */
	public void DeleteAllReklamSatis(){
		SQLiteDatabase db=this.getWritableDatabase();
		db.delete(TABLE_NAME_REKLAM_SATIS, null, null);
		Log.i("Silme", "Butun melumatlar silindi");
	}

	/**
	 * The parameters have the same names as the static column constants, so inside this method the
	 * bare names mean the argument values. That is why each put qualifies the key with
	 * SQLiteHelper; without the prefix, the value would be used as the column name.
	 */
	public void SaveToReklamUmumi(String RUTADI_REKLAM_UMUMI
			,String MERCADI_REKLAM_UMUMI
			,String Carikod_REKLAM_UMUMI
			,String Cariad_REKLAM_UMUMI
			,String NETSATIS_REKLAM_UMUMI
			,String ZAYMAL_REKLAM_UMUMI
			,String RutgunuIki_REKLAM_UMUMI
			,String RutgunuUc_REKLAM_UMUMI
			,String RutgunuDort_REKLAM_UMUMI
			,String RutgunuBes_REKLAM_UMUMI
			,String RutgunuAlti_REKLAM_UMUMI
			,String Bazar_REKLAM_UMUMI
			,String EXP_REKLAM_UMUMI
			,SQLiteDatabase db
	    ) {
		ContentValues values = new ContentValues();
		values.put(SQLiteHelper.RUTADI_REKLAM_UMUMI, RUTADI_REKLAM_UMUMI);
		values.put(SQLiteHelper.MERCADI_REKLAM_UMUMI,MERCADI_REKLAM_UMUMI);
		values.put(SQLiteHelper.Carikod_REKLAM_UMUMI,Carikod_REKLAM_UMUMI);
		values.put(SQLiteHelper.Cariad_REKLAM_UMUMI,Cariad_REKLAM_UMUMI);
		values.put(SQLiteHelper.NETSATIS_REKLAM_UMUMI,NETSATIS_REKLAM_UMUMI);
		values.put(SQLiteHelper.ZAYMAL_REKLAM_UMUMI,ZAYMAL_REKLAM_UMUMI);
		values.put(SQLiteHelper.RutgunuIki_REKLAM_UMUMI,RutgunuIki_REKLAM_UMUMI);
		values.put(SQLiteHelper.RutgunuUc_REKLAM_UMUMI,RutgunuUc_REKLAM_UMUMI);
		values.put(SQLiteHelper.RutgunuDort_REKLAM_UMUMI,RutgunuDort_REKLAM_UMUMI);
		values.put(SQLiteHelper.RutgunuBes_REKLAM_UMUMI,RutgunuBes_REKLAM_UMUMI);
		values.put(SQLiteHelper.RutgunuAlti_REKLAM_UMUMI,RutgunuAlti_REKLAM_UMUMI);
		values.put(SQLiteHelper.Bazar_REKLAM_UMUMI,Bazar_REKLAM_UMUMI);
		values.put(SQLiteHelper.EXP_REKLAM_UMUMI,EXP_REKLAM_UMUMI);

		// Failure is signalled only by a -1 return, which is not checked.
		db.insert(TABLE_NAME_REKLAM, null, values);
		Log.d("YUKLEME", "Melumtlar daxil edildi...");
	}

	/**
	 * Its parameters also hide the column constants of the same names, so the qualified
	 * SQLiteHelper keys are required here as well. Five values make one row.
	 */
	public void SaveToReklamMERCSAYI( String RUTADI_REKLAM_UMUMI_mercsiyahi
			,String MERCADI_REKLAM_UMUMI_mercsiyahi
			,String NETSATIS_REKLAM_UMUMI_mercsiyahi
			,String ZAYMAL_REKLAM_UMUMI_mercsiyahi
			,String SN_REKLAM_UMUMI_mercsiyahi
			,SQLiteDatabase db
	) {
		ContentValues values = new ContentValues();
		values.put(SQLiteHelper.RUTADI_REKLAM_UMUMI_mercsiyahi, RUTADI_REKLAM_UMUMI_mercsiyahi);
		values.put(SQLiteHelper.MERCADI_REKLAM_UMUMI_mercsiyahi,MERCADI_REKLAM_UMUMI_mercsiyahi);
		values.put(SQLiteHelper.NETSATIS_REKLAM_UMUMI_mercsiyahi,NETSATIS_REKLAM_UMUMI_mercsiyahi);
		values.put(SQLiteHelper.ZAYMAL_REKLAM_UMUMI_mercsiyahi,ZAYMAL_REKLAM_UMUMI_mercsiyahi);
		values.put(SQLiteHelper.SN_REKLAM_UMUMI_mercsiyahi,SN_REKLAM_UMUMI_mercsiyahi);

		db.insert(TABLE_NAME_REKLAM_mercsiyahi, null, values);
		Log.d("YUKLEME", "Melumtlar daxil edildi...");
	}

	/**
	 * Same shadowing rule as the other REKLAM save methods. Six values make one row, and the date
	 * text is stored unchanged.
	 */
	public void SaveToReklamSatis(String RUTADI_REKLAM_UMUMI_SATIS
			,String Carikod_REKLAM_UMUMI_SATIS
			,String Cariad_REKLAM_UMUMI_SATIS
			,String NETSATIS_REKLAM_UMUMI_SATIS
			,String ZAYMAL_REKLAM_UMUMI_SATIS
			, String TARIX_REKLAM_UMUMI_SATIS
			,SQLiteDatabase db
	) {
		ContentValues values = new ContentValues();
		values.put(SQLiteHelper.RUTADI_REKLAM_UMUMI_SATIS, RUTADI_REKLAM_UMUMI_SATIS);
		values.put(SQLiteHelper.Carikod_REKLAM_UMUMI_SATIS,Carikod_REKLAM_UMUMI_SATIS);
		values.put(SQLiteHelper.Cariad_REKLAM_UMUMI_SATIS,Cariad_REKLAM_UMUMI_SATIS);
		values.put(SQLiteHelper.NETSATIS_REKLAM_UMUMI_SATIS,NETSATIS_REKLAM_UMUMI_SATIS);
		values.put(SQLiteHelper.ZAYMAL_REKLAM_UMUMI_SATIS,ZAYMAL_REKLAM_UMUMI_SATIS);
		values.put(SQLiteHelper.TARIX_REKLAM_UMUMI_SATIS,TARIX_REKLAM_UMUMI_SATIS);

		// As with the other inserts, a failed insert only returns -1 and the log line still runs.
		db.insert(TABLE_NAME_REKLAM_SATIS, null, values);
		Log.d("YUKLEME", "Melumtlar daxil edildi...");
	}


}
