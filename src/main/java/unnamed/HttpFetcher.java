/*
 * Performs HTTP GET requests and hands URLs to the platform. openUrl asks the running MIDlet to
 * open a URL through platformRequest. fetchText uses the URL given to the constructor, while
 * fetchBytes uses its own argument instead. Both keep their connection in the same field and
 * return null on a non-200 status or an exception.
 */
package unnamed;

import com.telvozo.testme.TestMe;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class HttpFetcher {
	private HttpConnection connection;
	private String url;
	private DataInputStream input;

	public static void openUrl(String url) {
		try {
            TestMe.getInstance().platformRequest(url);
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public HttpFetcher(String url) {
		this.url = url;
	}
	
	/**
	 * Returns the body decoded as UTF-8, or null on a non-200 status or any exception. The
	 * stream and the connection are always closed.
	 */
	public final String fetchText() {
		try	{
			connection = (HttpConnection)Connector.open(url);
			connection.setRequestMethod("GET");
			// The User-Agent header is sent with an empty value.
			connection.setRequestProperty("User-Agent", "");
			
			int responseCode = connection.getResponseCode();
			if (responseCode != HttpConnection.HTTP_OK) {
				return null;
			}
			
			input = new DataInputStream(connection.openInputStream());
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			int read;
			byte[] bufferBytes = new byte[1024];
			
			// Reads in 1024-byte chunks until read returns 0 or -1.
			while ((read = input.read(bufferBytes, 0, 1024)) > 0) {
				response.write(bufferBytes, 0, read);
			}
			
			return new String(response.toByteArray(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (connection != null) {
					connection.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	public final byte[] fetchBytes(String url) {
		if (url != null) {
			// Only URLs starting with "http" are fetched; null and other URLs give null.
			if (url.startsWith("http")) {
				InterruptibleInputStream input = null;
				try {
					connection = (HttpConnection) Connector.open(url);
					connection.setRequestMethod("GET");
					connection.setRequestProperty("Content-Type", "image/*");
					connection.setRequestProperty("User-Agent","");
					
					int responseCode = connection.getResponseCode();
					if (responseCode != HttpConnection.HTTP_OK) {
						return null;
					}
					
					// The wrapper makes a close from another thread stop the read at the next byte
					// with an IOException.
					input = new InterruptibleInputStream(connection.openInputStream());
					// The buffer is sized from the Content-Length, and an unknown (-1) or zero
					// length gives null. One read call fills it, since InterruptibleInputStream
					// keeps reading single bytes until the buffer is full or the stream ends.
					int length = (int) connection.getLength();
					if (length > 0) {
						byte[] buffer = new byte[length];
						input.read(buffer);
						
						return buffer;
					}
				} catch (Throwable ex) {
					ex.printStackTrace();
				} finally {
					try {
						if (input != null) {
							input.close();
						}
						if (connection != null) {
							connection.close();
						}
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			}
		}
		
		return null;
	}
}
