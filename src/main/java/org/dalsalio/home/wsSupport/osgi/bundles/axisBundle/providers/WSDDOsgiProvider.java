/*
 * WSDD provider factory identified by the name OSGI; a descriptor using that provider gets a new
 * OsgiProvider each time, ignoring the service and configuration arguments.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.providers;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.Handler;
import org.apache.axis.deployment.wsdd.WSDDProvider;
import org.apache.axis.deployment.wsdd.WSDDService;

public class WSDDOsgiProvider extends WSDDProvider {

    public final static String WSDDProviderConstant = "OSGI";
    
    public String getName() {
        return WSDDProviderConstant;
    }

    public Handler newProviderInstance(WSDDService service,
            EngineConfiguration registry) throws Exception {
        return new OsgiProvider();
    }
}
