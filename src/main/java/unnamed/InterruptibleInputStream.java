/*
 * Wraps an input stream so another thread can stop a bulk read. Each byte is read under a lock,
 * and close takes the same lock, so it waits for a single-byte read in progress, then sets
 * interrupted and closes the source. The bulk read checks that flag before every byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InterruptibleInputStream extends InputStream
{
  private InputStream source;
  private boolean interrupted = false;
  private Object lock = new Object();

  public InterruptibleInputStream(InputStream source)
  {
    this.source = source;
  }

  public final int read()
    throws IOException
  {
    int i;
    synchronized (this.lock)
    {
      i = this.source.read();
    }
    return i;
  }

  public final int read(byte[] buffer, int offset, int length)
    throws IOException
  {
    if (buffer == null)
      throw new NullPointerException();
    // offset + length < 0 catches int overflow of the sum.
    if ((offset < 0) || (offset > buffer.length) || (length < 0) || (offset + length > buffer.length) || (offset + length < 0))
      throw new IndexOutOfBoundsException();
    if (this.interrupted) {
      throw new IOException("Interrupted by user");
    }
    if (length == 0) {
      return 0;
    }
    int b1 = read();
    // -1 is returned only when the stream ends before the first byte; later, the end stops the
    // loop and the count so far is returned. Example: length 3 with 2 bytes left returns 2.
    if (b1 == -1) {
      return -1;
    }
    buffer[offset] = ((byte)b1);
    int i;
    for (i = 1; (i < length); i++) {
      if (this.interrupted) {
        throw new IOException("Interrupted by user");
      }
      int b = read();
      if (b == -1) {
        break;
      }
      buffer[(offset + i)] = ((byte)b);
    }
    return i;
  }

  public final int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  public final void close() throws IOException {
    synchronized (this.lock) {
      this.interrupted = true;
      this.source.close();
    }
  }
}
