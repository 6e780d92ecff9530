package unnamed;

/**
 * Decodes Base64 into the given buffer with android.util.Base64; outputLength is the number of
 * bytes written.
 */
final class Base64Decoder extends Base64Coder {
	private final int flags;

	Base64Decoder(int flags, byte[] output) {
		this.flags = flags;
		this.buffer = output;
	}

	/** Returns false on input that is not Base64 or does not fit the buffer. */
	boolean process(byte[] input, int offset, int length, boolean finish) {
		try {
			byte[] decoded = android.util.Base64.decode(input, offset, length, flags);
			// Oversized output is rejected before copying, so the buffer and outputLength stay
			// unchanged.
			if (decoded.length > buffer.length) {
				return false;
			}
			// Only the first outputLength bytes are new; the rest of the buffer keeps its old
			// data.
			System.arraycopy(decoded, 0, buffer, 0, decoded.length);
			outputLength = decoded.length;
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
