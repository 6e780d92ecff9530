/*
 * Empty abstract base that concrete resolution policies extend instead of the interface.
 */
package unnamed;

public abstract class ResolutionPolicyBase implements ResolutionPolicy{

}
