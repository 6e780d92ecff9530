/*
 * Decodes a Base64 string into bytes with Base64Decoder, then trims the decoder's buffer down to
 * the number of bytes it actually wrote.
 */
package unnamed;

public class Base64 {
    private Base64() {
    }

    public static byte[] decode(String base64Str, int flag) {
        byte[] imageArray = base64Str.getBytes();
        int actualLen = imageArray.length;
        // Four characters decode to at most three bytes, so 8 input characters get a 6-byte buffer
        // (8 * 3 / 4 = 6).
        Base64Decoder decoder = new Base64Decoder(0, new byte[(actualLen * 3 / 4)]);
        if (!decoder.process(imageArray, 0, actualLen, true)) {
            throw new IllegalArgumentException("bad base-64");
        }
        byte[] receiveArray;
        // If the decoder filled the whole buffer, the buffer itself is returned. Otherwise a
        // shorter copy of just the written bytes is returned.
        if (decoder.outputLength == decoder.buffer.length)
            receiveArray = decoder.buffer;
        else {
            receiveArray = new byte[decoder.outputLength];
            System.arraycopy(decoder.buffer, 0, receiveArray, 0, decoder.outputLength);
        }
        return receiveArray;
    }
}
