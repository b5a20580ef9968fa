package org.dalsalio.home.wsSupport.osgi.axis.configuration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletContext;

import org.apache.axis.AxisProperties;
import org.apache.axis.ConfigurationException;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.EngineConfigurationFactory;
import org.apache.axis.configuration.EngineConfigurationFactoryServlet;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.server.AxisServer;
import org.apache.axis.utils.ClassUtils;
import org.apache.axis.utils.Messages;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.AxisBundleFunctionalityImpl;

public class TelventEngineConfigurationFactoryServlet extends EngineConfigurationFactoryServlet 
{
	private ServletContext ctx = null;
	
	protected TelventEngineConfigurationFactoryServlet(ServletContext ctx) {
		super(ctx);
		this.ctx = ctx;
	}
	
	public static EngineConfigurationFactory newFactory(Object param)
    {
        // Any argument other than a ServletContext yields null instead of a factory.
        if (param instanceof ServletContext)
            return new TelventEngineConfigurationFactoryServlet((ServletContext)param);
        else
            return null;
    }
	
	/**
     * Get an EngineConfiguration which can be used by a client.
     *
     * @return an EngineConfiguration, or null
     */
    public EngineConfiguration getClientEngineConfig()
    {
        try
        {
        	// Reads client-config.wsdd from the bundle held in
        	// AxisBundleFunctionalityImpl.actualBundle. An I/O failure is printed and null is
        	// returned instead of throwing.
        	return new FileProvider(AxisBundleFunctionalityImpl.actualBundle.getResource("client-config.wsdd").openStream());
		}
        catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
    }
	
	public EngineConfiguration getServerEngineConfig()
    {
		return getServerEngineConfig(ctx);
    }
	
	private static EngineConfiguration getServerEngineConfig(ServletContext ctx)
    {
        EngineConfiguration config = null;

        // The file name comes from axis.ServerConfigFile, defaulting to
        // "server-config.wsdd". It is looked up as a servlet context
        // resource, then on disk under the deploy path's WEB-INF, and
        // finally in the resources packaged with the Axis server.

        String confFile = AxisProperties.getProperty("axis.ServerConfigFile");
        if (confFile == null)
            confFile = "server-config.wsdd";

        // This directory is the WEB-INF directory, we hope!
        String realpath = System.getProperty("org.dalsalio.home.wsSupport.osgi.bundles.AxisBundle.deployPath")+File.separator+"WEB-INF";

        // If the file is not on disk, try to get it as a servlet context resource.

        if (realpath == null ||
            !(new File(realpath, confFile)).exists()) {
            // The servlet context resource is named from the context root; the error message names
            // the file on disk.
            String rpConfFile = realpath+File.separator+confFile;
            InputStream myNewIS=ctx.getResourceAsStream("/WEB-INF/"+confFile);
            if (myNewIS!=null) {
                config=new FileProvider(myNewIS);
            }
            if (config==null){
                log.error(Messages.getMessage("servletEngineWebInfError03",
                                rpConfFile));
            }
        }

        // Couldn't get it as a resource, maybe it is somewhere on disk.

        if (config == null && realpath != null) {
            try {
                // Reached only when the context resource gave nothing. A ConfigurationException is
                // logged and leaves config null, so the packaged fallback runs.
                config = new FileProvider(realpath, confFile);
            } catch (ConfigurationException e) {
                log.error(Messages.getMessage("servletEngineWebInfError00"), e);
            }
        }

        // Well, we couldn't find it on disk or a resource.
        // Last ditch effort: use the file packaged with the Axis server classes.

        if (config == null)
        {
            log.warn(Messages.getMessage("servletEngineWebInfWarn00"));

            try {
                // This fallback always loads "server-config.wsdd", whatever axis.ServerConfigFile says.
                InputStream isAux = ClassUtils.getResourceAsStream(AxisServer.class, "server-config.wsdd");
                config = 
                    new FileProvider(isAux);
            } catch (Exception e) {
                log.error(Messages.getMessage("servletEngineWebInfError02"), e);
            }
        }
        // Null if every source failed, so callers must allow for a missing configuration.
        return config;
    }
}
