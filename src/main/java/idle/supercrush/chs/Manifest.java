/*
 * Holds the custom C2D_MESSAGE permission name, scoped to this application's package.
 */
package idle.supercrush.chs;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "idle.supercrush.chs.permission.C2D_MESSAGE";
  }
}
