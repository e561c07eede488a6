/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package in.torveno.app.avaravrplayer;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "in.torveno.app.avaravrplayer.permission.C2D_MESSAGE";
    }
}
