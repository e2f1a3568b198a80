package unnamed;

import java.io.IOException;

public class TimeoutSink implements Sink {

	public final TimeoutGuard timeout;

	public final Sink delegate;

	public TimeoutSink(TimeoutGuard timeout, Sink delegate) {
		this.timeout = timeout;
		this.delegate = delegate;
	}

	@Override
	public void write(Buffer source, long byteCount) throws IOException {
		// Throws if byteCount is negative or larger than what source holds.
		Util.checkOffsetAndCount(source.size, 0, byteCount);

		while (byteCount > 0) {
			// Count how many bytes to write. This loop guarantees we split on a Segment boundary.
			long toWrite = 0;
			// Sums whole segments until at least 65536 bytes or the remaining count is reached, so
			// each write is capped near 64 KiB and, unless it is the last, ends on a segment
			// boundary.
			for (Segment s = source.head;
					toWrite < 65536L;
					s = s.next) {
				final int segmentSize = s.limit - s.pos;
				toWrite += segmentSize;
				if (toWrite >= byteCount) {
					toWrite = byteCount;
					break;
				}
			}

			// Emit one write. Only this section is subject to the timeout.
			boolean throwOnTimeout = false;
			// The timeout covers only this one delegate write, not the whole loop; a long write is
			// split so each piece gets its own deadline.
			timeout.enter();
			try {
				delegate.write(source, toWrite);
				byteCount -= toWrite;
				// Set only after success, so exit in finally reports a timeout only when the write
				// itself did not throw; a thrown IOException goes through exit(e) instead.
				throwOnTimeout = true;
			} catch (IOException e) {
				throw timeout.exit(e);
			} finally {
				timeout.exit(throwOnTimeout);
			}
		}
	}

	@Override
	public void flush() throws IOException {
		boolean throwOnTimeout = false;
		timeout.enter();
		try {
			delegate.flush();
			throwOnTimeout = true;
		} catch (IOException e) {
			throw timeout.exit(e);
		} finally {
			timeout.exit(throwOnTimeout);
		}
	}

	@Override
	public void close() throws IOException {
		boolean throwOnTimeout = false;
		timeout.enter();
		try {
			delegate.close();
			throwOnTimeout = true;
		} catch (IOException e) {
			throw timeout.exit(e);
		} finally {
			timeout.exit(throwOnTimeout);
		}
	}

	@Override
	public Timeout timeout() {
		return timeout;
	}

	@Override
	public String toString() {
		return "AsyncTimeout.sink(" + delegate + ")";
	}
}
