// Stand-in for the Alibaba network layer (anet.channel) that ships with Umeng push, which the package registry does not serve:
// only the member this app reads. PushAgent.getInstance sets it, as the real SDK does when push starts.
package anet.channel.util;

import android.content.Context;

public class Utils {

    public static Context context;
}
