/*
 * Walks the device's network interfaces in the order the system lists them, skips those that are
 * down, and returns the first IPv4 address that is not loopback. It returns "" both when nothing
 * matches and on any lookup error.
 */
package e.d.a.t;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The phone's IPv4 address.
 */
public class IpUtil {

    /** The first non-loopback IPv4 address of an interface that is up, or "". */
    public static String getIp(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // A null interface list from getNetworkInterfaces makes Collections.list throw
            // NullPointerException, which also lands here.
            return "";
        }
        return "";
    }
}
