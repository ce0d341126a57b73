/*
 * Installs itself as the process-wide default uncaught-exception handler. When a thread dies, it
 * builds a text report with app version, Build fields, storage sizes, custom key/value pairs and
 * the stack trace with every cause. It saves that report to a private .stacktrace file and passes
 * the exception on to the handler that was there before. On a later start, CheckErrorAndSendMail
 * joins those files into one text, deletes them and opens an email chooser with the text as body.
 * Init must run before a crash so that the earlier handler and the context are stored.
 */
package com.soldanex.gimick.myreminder.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

public class ErrorReporter implements Thread.UncaughtExceptionHandler {

    private static ErrorReporter S_mInstance = null;
    String AndroidVersion;
    String Board;
    String Brand;
    private Context CurContext;
    String Device;
    String Display;
    String FilePath;
    String FingerPrint;
    String Host;
    String ID;
    String Manufacturer;
    String Model;
    String PackageName;
    String PhoneModel;
    /**
     * The handler that Init replaced; each crash goes on to it after the report is saved.
     */
    private Thread.UncaughtExceptionHandler PreviousHandler;
    String Product;
    String Tags;
    long Time;
    String Type;
    String User;
    String VersionName;
    String buildNumber;
    /**
     * Pairs from AddCustomData, printed in each report; as a HashMap it gives no fixed line order.
     */
    HashMap<String, String> CustomParameters;
    private String[] _recipients;
    private String _subject;

    /**
     * Recipients and subject are fixed here and read by SendErrorMail.
     */
    public ErrorReporter() {
        this._recipients = new String[]{"crashreports@example.com"};
        this._subject = "Help Us to imporve by sending crash report";
        this.CustomParameters = new HashMap();
    }

    /**
     * One "key = value" line per custom entry; empty when none were added.
     */
    private String CreateCustomInfoString() {
        String CustomInfo = "";
        for (String CurrentKey : this.CustomParameters.keySet()) {
            CustomInfo = CustomInfo + CurrentKey + " = " + this.CustomParameters.get(CurrentKey) + "\n";
        }
        return CustomInfo;
    }

    /**
     * Lists the .stacktrace files in FilePath, creating the directory first if needed; FilePath
     * must already be set, which CheckErrorAndSendMail does.
     */
    private String[] GetErrorFileList() {
        File dir = new File(this.FilePath + "/");
        dir.mkdir();
        return dir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".stacktrace");
            }
        });
    }

    /**
     * Any exception while writing is swallowed, so uncaughtException still goes on to the earlier
     * handler.
     */
    private void SaveAsFile(String ErrorContent) {
        try {
            // nextInt(99999) gives stack-0 to stack-99998; a repeated number overwrites the
            // earlier file.
            String FileName = "stack-" + new Random().nextInt(99999) + ".stacktrace";
            FileOutputStream trace = this.CurContext.openFileOutput(FileName, Context.MODE_PRIVATE);
            trace.write(ErrorContent.getBytes());
            trace.close();
        } catch (Exception e) {
        }
    }

    /**
     * Offers apps that handle the message/rfc822 type, prefilled with recipients, subject and the
     * text framed by blank lines.
     */
    private void SendErrorMail(Context mContext, String ErrorContent) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        String subject = this._subject;
        String body = "\n\n" + ErrorContent + "\n\n";
        sendIntent.putExtra(Intent.EXTRA_EMAIL, this._recipients);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.setType("message/rfc822");
        // Needed when starting an activity from a non-activity context.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(Intent.createChooser(sendIntent, "My Reminder Crash Report : Help Us Improve!!!"));
    }

    private boolean bIsThereAnyErrorFile() {
        return GetErrorFileList().length > 0;
    }

    /**
     * Builds "versionName (versionCode)" and drops the code when it is zero or less, so name X
     * with code 5 gives "X (5)"; returns null if the package is not found.
     */
    public static String currentVersionNumber(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // The lookup is of this app's own package.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return pi.versionName + (pi.versionCode > 0 ? " (" + pi.versionCode + ")" : "");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Lazily creates one shared instance, though the public constructor allows more.
     */
    static ErrorReporter getInstance() {
        if (S_mInstance == null) {
            S_mInstance = new ErrorReporter();
        }
        return S_mInstance;
    }

    /**
     * A repeated key replaces its earlier value.
     */
    public void AddCustomData(String Key, String Value) {
        this.CustomParameters.put(Key, Value);
    }

    /**
     * Reads every saved report, deletes the files and mails their combined text; any exception is
     * printed and ends the run.
     */
    public void CheckErrorAndSendMail(Context mContext) {
        try {
            this.FilePath = mContext.getFilesDir().getAbsolutePath();
            if (bIsThereAnyErrorFile()) {
                int curIndex = 0;
                int maxSendMail = 5;
                String WholeErrorText = "";
                for (String curString : GetErrorFileList()) {
                    // curIndex is compared before it increments, so indexes 0 to 5 pass: six files
                    // are read and any further ones are only deleted.
                    if (curIndex++ <= maxSendMail) {
                        WholeErrorText = WholeErrorText + "New Trace collected :\n";
                        WholeErrorText = WholeErrorText + "=====================\n ";
                        BufferedReader input = new BufferedReader( new FileReader(this.FilePath + "/" + curString));
                        while (true) {
                            String line = input.readLine();
                            if (line == null) {
                                break;
                            }
                            WholeErrorText = WholeErrorText + line + "\n";
                        }
                        input.close();
                    }
                    // Each file is deleted whether or not its text was included.
                    new File(this.FilePath + "/" + curString).delete();
                }
                SendErrorMail(mContext, WholeErrorText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the device fields from CurContext, so Init must have run first, then lays them out
     * one per line, followed by the two storage sizes.
     */
    public String CreateInformationString() {
        RecoltInformations(this.CurContext);
        String ReturnVal = "Version : " + this.VersionName;
        ReturnVal = ReturnVal + "\n" + "Build Number : " + this.buildNumber;
        ReturnVal = ReturnVal + "\n" + "Package : " + this.PackageName;
        ReturnVal = ReturnVal + "\n" + "FilePath : " + this.FilePath;
        ReturnVal = ReturnVal + "\n" + "Phone Model" + this.PhoneModel;
        ReturnVal = ReturnVal + "\n" + "Android Version : " + this.AndroidVersion;
        ReturnVal = ReturnVal + "\n" + "Board : " + this.Board;
        ReturnVal = ReturnVal + "\n" + "Brand : " + this.Brand;
        ReturnVal = ReturnVal + "\n" + "Device : " + this.Device;
        ReturnVal = ReturnVal + "\n" + "Display : " + this.Display;
        ReturnVal = ReturnVal + "\n" + "Finger Print : " + this.FingerPrint;
        ReturnVal = ReturnVal + "\n" + "Host : " + this.Host;
        ReturnVal = ReturnVal + "\n" + "ID : " + this.ID;
        ReturnVal = ReturnVal + "\n" + "Model : " + this.Model;
        ReturnVal = ReturnVal + "\n" + "Product : " + this.Product;
        ReturnVal = ReturnVal + "\n" + "Tags : " + this.Tags;
        ReturnVal = ReturnVal + "\n" + "Time : " + this.Time;
        ReturnVal = ReturnVal + "\n" + "Type : " + this.Type;
        ReturnVal = ReturnVal + "\n" + "User : " + this.User;
        ReturnVal = ReturnVal + "\n" + "Total Internal memory : " + getTotalInternalMemorySize();
        return ReturnVal + "\n" + "Available Internal memory : " + getAvailableInternalMemorySize() + "\n";
    }

    /**
     * Saves the current default handler before replacing it, so each crash can still be handed on.
     */
    public void Init(Context context) {
        this.PreviousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.CurContext = context;
    }

    /**
     * Copies package details and Build fields; if the package lookup throws, every field keeps its
     * earlier value.
     */
    void RecoltInformations(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.VersionName = pi.versionName;
            this.buildNumber = currentVersionNumber(context);
            this.PackageName = pi.packageName;
            this.PhoneModel = Build.MODEL;
            this.AndroidVersion = Build.VERSION.RELEASE;
            this.Board = Build.BOARD;
            this.Brand = Build.BRAND;
            this.Device = Build.DEVICE;
            this.Display = Build.DISPLAY;
            this.FingerPrint = Build.FINGERPRINT;
            this.Host = Build.HOST;
            this.ID = Build.ID;
            this.Model = Build.MODEL;
            this.Product = Build.PRODUCT;
            this.Tags = Build.TAGS;
            this.Time = Build.TIME;
            this.Type = Build.TYPE;
            this.User = Build.USER;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Free blocks times block size, multiplied as long: 1,000,000 blocks of 4096 bytes come to
     * about 4.1 billion, past the int range.
     */
    public long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return (long) stat.getAvailableBlocks() * stat.getBlockSize();
    }

    /**
     * The same product, using the total block count.
     */
    public long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return (long) stat.getBlockCount() * stat.getBlockSize();
    }

    /**
     * Assembles a header, device information, custom data, the stack trace and each nested cause,
     * saves the report, then passes the crash on.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String Report = "Error Report collected on : " + new Date().toString();
        Report = Report + "\n" + "\n";
        Report = Report + "Informations :" + "\n";
        Report = Report + "==============" + "\n";
        Report = Report + "\n" + CreateInformationString();
        Report = Report + "Custom Informations :\n";
        Report = Report + "=====================\n";
        Report = Report + CreateCustomInfoString();
        Report += "\n\n";
        Report += "Stack : \n" + "======= \n";
        // The writer accumulates, so it is emptied before each cause is printed into it.
        final StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        Report += result.toString();
        Report += "\n" + "Cause : \n" + "======= \n";
        // Walks from the first cause to the innermost one, adding each trace.
        for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
            result.getBuffer().setLength(0);
            cause.printStackTrace(printWriter);
            Report = Report + result.toString();
        }
        printWriter.close();
        Report += "**** End of current Report ***";
        SaveAsFile(Report);
        // Hands the crash to whatever handler Init stored.
        this.PreviousHandler.uncaughtException(t, e);
    }
}
