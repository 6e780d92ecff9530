/*
 * Checked exception the HTTP tasks throw for responses with status 500 or above.
 */
package unnamed;

public final class ServerException extends Exception {
   public ServerException(String message) {
      super(message);
   }
}
