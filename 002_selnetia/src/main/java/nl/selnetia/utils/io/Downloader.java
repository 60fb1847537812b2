package nl.selnetia.utils.io;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import nl.selnetia.utils.MatlabWorker;
import nl.selnetia.utils.event.ProgressEvent;

public class Downloader extends MatlabWorker<Void, Void>
{
	/**
	 * Set by downloadFile before execute, so the background task reads the values given for this
	 * run.
	 */
	private String urlstr, fname; 
		
	public void downloadFile(String urlstr, String fname) {	
		this.fname = fname;
		this.urlstr = urlstr;
		execute();
	}

	@Override
	protected Void doInBackground() throws Exception  {
		InputStream  bis = null;
		BufferedOutputStream baos = null;
		try {
			URL url = new URL(urlstr);
			URLConnection conn = url.openConnection();
			
			bis = conn.getInputStream();
			
			baos = new BufferedOutputStream(new FileOutputStream(fname));
			
			byte[] buffer = new byte[128*1024]; // buffer for portion of data from connection
			int nRead = 0;
			long totalRead = 0;
			// Cancellation is checked before each read, so a cancelled download stops after the
			// current chunk.
			while (!this.isCancelled() && (nRead = bis.read(buffer)) != -1) {
				baos.write(buffer, 0, nRead);
				totalRead += nRead;
				// Progress is a percentage of the reported content length; 64 KB of a 256 KB file
				// gives 25. Without a length (-1, or 0) there is no percentage to set.
				if (conn.getContentLength() > 0) {
					setProgress((int)(100*totalRead/conn.getContentLength()));
				}
				fireUpdateProgress(new ProgressEvent(this, ProgressEvent.Type.PROGRESS));
			}

			baos.flush();
			
		} catch (FileNotFoundException e) {
			// A failed download ends as canceled, not as completed.
			cancel(false);
		} catch (IOException e) {
			cancel(false);
		} finally {
			if (bis != null)
				bis.close();
			if (baos != null)
				baos.close();
		}
		return null;
	}

	@Override
	protected void done() {

		// done runs after doInBackground ends, and reports CANCELED only when the worker was
		// cancelled.
		if (this.isCancelled()) {
			fireUpdateProgress(new ProgressEvent(this, ProgressEvent.Type.CANCELED));
		}
		else {
			fireUpdateProgress(new ProgressEvent(this, ProgressEvent.Type.COMPLETED));
		}
	}

	public static void main(String[] args) {
		Downloader downloader = new Downloader();
		downloader.downloadFile("http://download.geofabrik.de/europe/netherlands-latest-free.shp.zip", "F:/tmp/magweg.zip");
		
	}
}
