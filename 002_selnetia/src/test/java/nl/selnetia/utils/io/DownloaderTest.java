/*
 * Downloads from a local HttpServer through Downloader and waits on a latch for the first progress
 * event that is not PROGRESS. It checks the bytes on disk and the order of event types, with and
 * without a Content-Length, and that a missing resource ends only in CANCELED. A last test starts
 * a DirWatcher on a temporary directory, creates and deletes one file, and polls until both
 * changes are reported.
 */
package nl.selnetia.utils.io;

import static org.junit.Assert.*;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import nl.selnetia.utils.event.ProgressEvent;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class DownloaderTest {

	private static void download(boolean chunked) throws Exception {
		// A 300000-byte body whose values repeat every 251 bytes, so misplaced or lost chunks
		// change the file contents.
		byte[] data = new byte[300000];
		for (int i = 0; i < data.length; i++) data[i] = (byte) (i % 251);
		// Port 0 lets the system pick a free port, read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/file", ex -> {
			// A length of 0 makes HttpServer send the body chunked with no Content-Length, while
			// the real length is sent otherwise.
			ex.sendResponseHeaders(200, chunked ? 0 : data.length);
			OutputStream out = ex.getResponseBody();
			out.write(data);
			out.close();
		});
		server.start();
		try {
			File file = File.createTempFile("download", ".bin");
			file.deleteOnExit();
			// Events arrive on a thread other than the test's, hence the synchronized list and the
			// latch.
			List<ProgressEvent.Type> types = Collections.synchronizedList(new ArrayList<ProgressEvent.Type>());
			CountDownLatch done = new CountDownLatch(1);
			Downloader downloader = new Downloader();
			downloader.addProgressListener(e -> {
				types.add(e.getType());
				// Any type other than PROGRESS ends the download, so the first such event releases
				// the latch.
				if (e.getType() != ProgressEvent.Type.PROGRESS) done.countDown();
			});
			downloader.downloadFile("http://127.0.0.1:" + server.getAddress().getPort() + "/file", file.getPath());
			assertTrue(done.await(10, TimeUnit.SECONDS));
			assertArrayEquals(data, Files.readAllBytes(file.toPath()));
			assertEquals(ProgressEvent.Type.PROGRESS, types.get(0));
			assertEquals(ProgressEvent.Type.COMPLETED, types.get(types.size() - 1));
			// Percent progress needs a known length, so 100 is checked only for the non-chunked
			// download.
			if (!chunked) assertEquals(100, downloader.getProgress());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void downloadsWithAndWithoutALength() throws Exception {
		download(false);
		download(true);
	}

	@Test
	public void failedDownloadDoesNotComplete() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.start();
		try {
			List<ProgressEvent.Type> types = Collections.synchronizedList(new ArrayList<ProgressEvent.Type>());
			CountDownLatch done = new CountDownLatch(1);
			Downloader downloader = new Downloader();
			downloader.addProgressListener(e -> {
				types.add(e.getType());
				// Every event counts down here, so the wait ends at the first event, which must be
				// CANCELED.
				done.countDown();
			});
			File file = File.createTempFile("download", ".bin");
			file.deleteOnExit();
			// No context is registered for /missing, so the server answers 404.
			downloader.downloadFile("http://127.0.0.1:" + server.getAddress().getPort() + "/missing", file.getPath());
			assertTrue(done.await(10, TimeUnit.SECONDS));
			assertEquals("[CANCELED]", types.toString());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void dirWatcherSeesAFileCreatedAndDeleted() throws Exception {
		File dir = Files.createTempDirectory("watched").toFile();
		List<String> changes = Collections.synchronizedList(new ArrayList<String>());
		DirWatcher watcher = new DirWatcher(dir.getPath());
		watcher.addDirChangedListener(e -> {
			// Added names are recorded with +, removed names with -, so the expected list shows
			// both the order and the kind of each change.
			for (String name : e.getAdded()) changes.add("+" + name);
			for (String name : e.getRemoved()) changes.add("-" + name);
		});
		watcher.start();
		try {
			File file = new File(dir, "new.txt");
			assertTrue(file.createNewFile());
			waitFor(changes, 1);
			assertTrue(file.delete());
			waitFor(changes, 2);
			assertEquals("[+new.txt, -new.txt]", changes.toString());
		} finally {
			watcher.stop();
			// The directory is empty again by now, so the delete can succeed.
			dir.delete();
		}
	}

	/**
	 * Polls every 100 ms for up to 50 rounds (5 s) and returns quietly either way; the assertion
	 * afterwards reports a timeout.
	 */
	private static void waitFor(List<String> changes, int size) throws InterruptedException {
		for (int i = 0; i < 50 && changes.size() < size; i++) Thread.sleep(100);
	}
}
