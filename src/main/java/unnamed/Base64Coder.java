/*
 * Shared state for a Base64 coder: its output buffer and how many bytes of that buffer are filled.
 */
package unnamed;

abstract class Base64Coder {
    public byte[] buffer;
    public int outputLength;
}
