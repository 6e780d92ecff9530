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
	private KuBanner banner;
	
	public CommandHandler(Context context) {
		this.context = context;
	}
	
	public CommandHandler(Context context, KuBanner banner) {
		this.context = context;
		this.banner = banner;
	}
	
	private void downloadFile (String url, String filename) {
		try {
			Toast.makeText(context, "檔案下載中...", Toast.LENGTH_LONG).show();
			URL u = new URL(url);
	        HttpURLConnection c = (HttpURLConnection) u.openConnection();
	        c.setRequestMethod("GET");
	        c.connect();
			
	        String path = Environment.getExternalStorageDirectory() + "/download/" + filename;
	        File file = new File(path);
	        String basePath = new File(Environment.getExternalStorageDirectory() + "/download/").getCanonicalPath();
	        if (!file.getCanonicalPath().startsWith(basePath + File.separator))
	        	throw new IOException("Invalid file name: " + filename);
	        if (!file.exists())
	        	file.createNewFile();
	        try (FileOutputStream fos = new FileOutputStream(file); InputStream is = c.getInputStream()) {
	        	byte[] buffer = new byte[1024];
	        	int len1 = 0;
	        	while ((len1 = is.read(buffer)) > 0) {
	        		fos.write(buffer, 0, len1);
	        	}
	        } finally {
	        	c.disconnect();
	        }
	        
	        Toast.makeText(context, "下載完成..\n路徑:/download/" + filename, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			String t = "download=" + e;
			Toast.makeText(context, "下載失敗...", Toast.LENGTH_LONG).show();
		}
	}
	
	// Runs a "|"-separated command; the command name is the second field, its arguments follow.
	public final boolean runCommand (String cmdstr) {
		boolean isReplaceContent = false;
		
		Vector vec = StringUtil.split(cmdstr, "|");
		
		String kucmd = (String)vec.elementAt(1);
		String t = "vec=" + vec;
		String cmd2 = "kucmd=" + kucmd;
		KuadConfig.isReady = false;
		String path = "";
		if (vec.size() > 2) {
			path = (String)vec.elementAt(2);
			cmd2 = "path=" + path;
		}
		
		try {
			if (kucmd.equals("SHOW_CAD")) {
				Intent intent = new Intent(context, ADDisplay.class);
				boolean showBtnExit = Boolean.parseBoolean((String)vec.elementAt(4));
				intent.putExtra("showBtnExit", showBtnExit);
		    	intent.putExtra("path", (String)vec.elementAt(3));
		    	intent.putExtra("sec", (String)vec.elementAt(2));
		    	context.startActivity(intent);
		    	isReplaceContent = true;
			}
			else if (kucmd.equals("SHOW_KUAD")) {
				Intent intent = new Intent(context, ADDisplay.class);
		    	intent.putExtra("path", path);
		    	intent.putExtra("sec", "0");
		    	context.startActivity(intent);
		    	isReplaceContent = true;
			}
			else if (kucmd.equals("LINK")) {
				Uri uri = Uri.parse(path);
				Intent itApp = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(itApp);
				isReplaceContent = true;
			}
			else if (kucmd.equals("VIDEO")) {
				Intent i2 = new Intent(android.content.Intent.ACTION_VIEW);
	    		i2.setDataAndType(Uri.parse(path), "video/*");
	    		context.startActivity(i2);
	    		isReplaceContent = true;
			}
			else if (kucmd.equals("AUDIO")) {
				Intent i2 = new Intent(android.content.Intent.ACTION_VIEW);
	    		i2.setDataAndType(Uri.parse(path), "audio/*");
	    		context.startActivity(i2);
			}
			else if (kucmd.equals("DOWNLOAD")) {
				downloadFile(path, (String)vec.elementAt(3));
				isReplaceContent = true;
			}
			else if (kucmd.equals("VIBRATOR")) {
				int msc = 300;
				if (((String)vec.elementAt(2)).length() > 0) {
					String ms = ((String)vec.elementAt(2)).toString();
					ms = ms.trim();
					msc = Integer.parseInt(ms);
				}
				Vibrator vi = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
				vi.vibrate(msc);
				isReplaceContent = true;
			}
			else if (kucmd.equals("EMAIL")) {
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
				
				String[] recipients = new String[]{path}; 
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients); 
				if (vec.size() > 3) {
					if (((String)vec.elementAt(3)).toString().length() > 0) {
						String str = URLDecoder.decode("" + (String)vec.elementAt(3));
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "" + str); 
					}
				}
				if (vec.size() > 4) {
					if (((String)vec.elementAt(4)).toString().length() > 0) {
						String str = URLDecoder.decode("" + (String)vec.elementAt(4));
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + str); 
						String ett = "EXTRA_TEXT=" + str;
					}
				}
				emailIntent.setType("message/rfc822");
				
				context.startActivity(Intent.createChooser(emailIntent, "mail程式"));
				isReplaceContent = true;
			}
			else if (kucmd.equals("TEL")) {
				Uri uri = Uri.parse("tel:" + path);
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				context.startActivity(intent);
				isReplaceContent = true;
			}
			else if (kucmd.equals("ALERT")) {
				String title = URLDecoder.decode("" + (String)vec.elementAt(2));
				String text = URLDecoder.decode("" + (String)vec.elementAt(3));

				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle(title);
				dialog.setMessage(text);
				dialog.setPositiveButton("OK", new DismissClickListener());
				dialog.show();
				isReplaceContent = true;
			}
			else if (kucmd.equals("SMS")) {
				Uri uri = Uri.parse("smsto:" + (String)vec.elementAt(2));
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				if (vec.size() > 3) {
					String txt = URLDecoder.decode("" + (String)vec.elementAt(3));
					it.putExtra("sms_body", txt);
				}
				context.startActivity(it);
				isReplaceContent = true;
			}
			else if (kucmd.equals("EXPEADO")) {
				String model = (String)vec.elementAt(2);
				String label = (String)vec.elementAt(3);
				KuadConfig.deviceLabel = label;
				KuadConfig.deviceModel = model;
				KuadConfig.isReady = true;
				banner.c();
			}
			else {
				banner.e();
				isReplaceContent = false;
			}
		} catch (Exception e) {
			t = "cmd e:" + e;
		}
		
		return isReplaceContent;
	}
}
