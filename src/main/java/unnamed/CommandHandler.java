/*
 * Interprets "|"-separated command strings by turning each into an Android action such as opening
 * an activity, view intent, dialer, SMS or email chooser, dialog, vibration or file download.
 * runCommand splits the string, picks a branch by the second field, and reads arguments from the
 * later fields. It clears the shared KuadConfig.isReady flag on every call, and only EXPEADO sets
 * it back. The return value tells the caller whether the command was handled by replacing the
 * displayed content.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.widget.Toast;

import com.kuad.ADDisplay;
import com.kuad.KuBanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Vector;

public final class CommandHandler {
	private Context context;
	/**
	 * Stays null when the one-argument constructor is used; EXPEADO and unknown commands call
	 * methods on it, and the resulting exception is caught in runCommand.
	 */
	private KuBanner banner;
	
	public CommandHandler(Context context) {
		this.context = context;
	}
	
	public CommandHandler(Context context, KuBanner banner) {
		this.context = context;
		this.banner = banner;
	}
	
	/**
	 * Fetches url with GET and streams it into /download/filename on external storage, with toasts
	 * at start, success and failure; any exception, whether from the network, the file or the name
	 * check, ends in the failure toast instead of propagating.
	 */
	private void downloadFile (String url, String filename) {
		try {
			Toast.makeText(context, "檔案下載中...", Toast.LENGTH_LONG).show();
			URL address = new URL(url);
	        HttpURLConnection connection = (HttpURLConnection) address.openConnection();
	        connection.setRequestMethod("GET");
	        connection.connect();
			
	        String path = Environment.getExternalStorageDirectory() + "/download/" + filename;
	        File file = new File(path);
	        String basePath = new File(Environment.getExternalStorageDirectory() + "/download/").getCanonicalPath();
	        // Rejects names that resolve outside the download directory: "../x" resolves to the
	        // storage root and fails the prefix test, and the trailing separator also rejects a
	        // sibling such as "downloadX".
	        if (!file.getCanonicalPath().startsWith(basePath + File.separator))
	        	throw new IOException("Invalid file name: " + filename);
	        if (!file.exists())
	        	file.createNewFile();
	        // Try-with-resources closes both streams, and the finally block disconnects even when
	        // the copy throws.
	        try (FileOutputStream fos = new FileOutputStream(file); InputStream is = connection.getInputStream()) {
	        	byte[] buffer = new byte[1024];
	        	int len = 0;
	        	while ((len = is.read(buffer)) > 0) {
	        		fos.write(buffer, 0, len);
	        	}
	        } finally {
	        	connection.disconnect();
	        }
	        
	        Toast.makeText(context, "下載完成..\n路徑:/download/" + filename, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(context, "下載失敗...", Toast.LENGTH_LONG).show();
		}
	}
	
	// Runs a "|"-separated command; the command name is the second field, its arguments follow.
	public final boolean runCommand (String cmdstr) {
		// Each branch sets this only after its action succeeds, so an exception anywhere leaves
		// the result false.
		boolean isReplaceContent = false;
		
		Vector parts = StringUtil.split(cmdstr, "|");
		
		String command = (String)parts.elementAt(1);
		KuadConfig.isReady = false;
		// Stays empty when the string has fewer than three fields.
		String path = "";
		if (parts.size() > 2) {
			path = (String)parts.elementAt(2);
		}
		
		try {
			if (command.equals("SHOW_CAD")) {
				Intent intent = new Intent(context, ADDisplay.class);
				// Needs at least five fields: field 2 is sec, field 3 is path, and parseBoolean
				// gives true only for "true" in any case.
				boolean showBtnExit = Boolean.parseBoolean((String)parts.elementAt(4));
				intent.putExtra("showBtnExit", showBtnExit);
		    	intent.putExtra("path", (String)parts.elementAt(3));
		    	intent.putExtra("sec", (String)parts.elementAt(2));
		    	context.startActivity(intent);
		    	isReplaceContent = true;
			}
			else if (command.equals("SHOW_KUAD")) {
				Intent intent = new Intent(context, ADDisplay.class);
		    	intent.putExtra("path", path);
		    	intent.putExtra("sec", "0");
		    	context.startActivity(intent);
		    	isReplaceContent = true;
			}
			else if (command.equals("LINK")) {
				Uri uri = Uri.parse(path);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
				isReplaceContent = true;
			}
			else if (command.equals("VIDEO")) {
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
	    		intent.setDataAndType(Uri.parse(path), "video/*");
	    		context.startActivity(intent);
	    		isReplaceContent = true;
			}
			else if (command.equals("AUDIO")) {
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
	    		intent.setDataAndType(Uri.parse(path), "audio/*");
	    		// Unlike the other intent commands, AUDIO leaves the result false even when the
	    		// player starts.
	    		context.startActivity(intent);
			}
			else if (command.equals("DOWNLOAD")) {
				downloadFile(path, (String)parts.elementAt(3));
				isReplaceContent = true;
			}
			else if (command.equals("VIBRATOR")) {
				// Defaults to 300 ms when field 2 is empty; a field of " 500 " is trimmed and
				// parsed to 500, while non-numeric text throws and is caught below.
				int millis = 300;
				if (((String)parts.elementAt(2)).length() > 0) {
					String text = (String)parts.elementAt(2);
					text = text.trim();
					millis = Integer.parseInt(text);
				}
				Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(millis);
				isReplaceContent = true;
			}
			else if (command.equals("EMAIL")) {
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
				
				String[] recipients = new String[]{path}; 
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients); 
				if (parts.size() > 3) {
					if (((String)parts.elementAt(3)).length() > 0) {
						// The single-argument decode turns "%20" and "+" into spaces, so
						// "Hi%20there" becomes "Hi there".
						String str = URLDecoder.decode("" + parts.elementAt(3));
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "" + str); 
					}
				}
				if (parts.size() > 4) {
					if (((String)parts.elementAt(4)).length() > 0) {
						String str = URLDecoder.decode("" + parts.elementAt(4));
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + str); 
					}
				}
				emailIntent.setType("message/rfc822");
				
				context.startActivity(Intent.createChooser(emailIntent, "mail程式"));
				isReplaceContent = true;
			}
			else if (command.equals("TEL")) {
				Uri uri = Uri.parse("tel:" + path);
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				context.startActivity(intent);
				isReplaceContent = true;
			}
			else if (command.equals("ALERT")) {
				String title = URLDecoder.decode("" + parts.elementAt(2));
				String text = URLDecoder.decode("" + parts.elementAt(3));

				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle(title);
				dialog.setMessage(text);
				dialog.setPositiveButton("OK", new DismissClickListener());
				dialog.show();
				isReplaceContent = true;
			}
			else if (command.equals("SMS")) {
				// Field 2 must exist even though path already holds it; the optional field 3
				// becomes the decoded message body.
				Uri uri = Uri.parse("smsto:" + parts.elementAt(2));
				Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
				if (parts.size() > 3) {
					String txt = URLDecoder.decode("" + parts.elementAt(3));
					intent.putExtra("sms_body", txt);
				}
				context.startActivity(intent);
				isReplaceContent = true;
			}
			else if (command.equals("EXPEADO")) {
				// Stores model from field 2 and label from field 3, marks the config ready, then
				// calls c on the banner, returning false.
				String model = (String)parts.elementAt(2);
				String label = (String)parts.elementAt(3);
				KuadConfig.deviceLabel = label;
				KuadConfig.deviceModel = model;
				KuadConfig.isReady = true;
				banner.c();
			}
			else {
				// Unrecognized commands call e on the banner and report false.
				banner.e();
				isReplaceContent = false;
			}
		} catch (Exception e) {
		}
		
		return isReplaceContent;
	}
}
