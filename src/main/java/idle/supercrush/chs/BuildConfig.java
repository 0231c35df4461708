package idle.supercrush.chs;

public final class BuildConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "idle.supercrush.chs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "guanwangsdk";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
