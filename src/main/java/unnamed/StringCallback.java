/*
 * Receives an outcome as one string: a reply body, "code N", "null" or "e1".
 */
package unnamed;

public abstract interface StringCallback
{
	public abstract void onResult(String result);
}
