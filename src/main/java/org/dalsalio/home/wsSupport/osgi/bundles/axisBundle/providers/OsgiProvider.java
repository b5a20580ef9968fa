/*
 * Axis RPC provider that takes its service object from the OSGi service registry instead of
 * building a class. putContext must store a BundleContext first; makeNewServiceObject then looks
 * up the service named by the OsgiService option.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.providers;

import org.apache.axis.Handler;
import org.apache.axis.MessageContext;
import org.apache.axis.providers.java.RPCProvider;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions.NoSuchObjectException;
import org.osgi.framework.BundleContext;

public class OsgiProvider extends RPCProvider {
    /**
     * Static, so every instance shares it; while it is null, makeNewServiceObject throws
     * NoSuchObjectException.
     */
    public static BundleContext bContext = null;

    public final static String OPTION_OSGISERVICENAME = "OsgiService";

    public static void putContext(BundleContext bContext) {
        OsgiProvider.bContext = bContext;
    }

    public BundleContext getContext() {
        return bContext;
    }

    protected Object makeNewServiceObject(MessageContext context,
            String className) throws Exception {
        String strOption = getStrOption(OPTION_OSGISERVICENAME, context.getService());
        Object o = null;
        if (bContext != null)
            try {
                // The option value is passed as the service reference name; any lookup exception
                // is printed and then rethrown.
                o = bContext.getService(bContext.getServiceReference(strOption));
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        else
            throw new NoSuchObjectException("not BundleContext available");
        return o;
    }

    protected String getServiceClassNameOptionName() {
        return OPTION_OSGISERVICENAME;
    }

    /**
     * The handler's option wins; the provider's own option is the fallback when handler is null or
     * lacks the name.
     */
    protected String getStrOption(String name, Handler handler) {

        String value = null;
        if (handler != null)
            value = (String) handler.getOption(name);

        if (value == null)
            value = (String) getOption(name);

        return value;
    }

}
