/*
 * Resolves hosts for OkHttp through InetAddress.getAllByName and returns every address with IPv4
 * ones first.
 */
package app.wallet2;

import okhttp3.Dns;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class SystemDnsResolver implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        InetAddress[] start = InetAddress.getAllByName(hostname);
        if (start == null || start.length == 0) {
            throw new UnknownHostException("Bad host: " + hostname);
        }
        List<InetAddress> v4 = new ArrayList<>();
        List<InetAddress> v6 = new ArrayList<>();

        // Order is kept within each family: [v6a, v4a, v6b, v4b] comes back as [v4a, v4b, v6a,
        // v6b]. Anything not an Inet4Address goes in the second group.
        for (InetAddress address : start) {
            if (address instanceof Inet4Address) {
                v4.add(address);
            } else {
                v6.add(address);
            }
        }

        List<InetAddress> ordered = new ArrayList<>();
        ordered.addAll(v4);
        ordered.addAll(v6);
        return ordered;
    }
}
