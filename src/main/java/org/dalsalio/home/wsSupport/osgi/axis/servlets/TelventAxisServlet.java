/*
 * Axis servlet whose single AxisServer sits in a static field shared by every instance. getEngine
 * builds it lazily under a lock on engineToken, from a map holding the servlet context, an
 * optional attachments directory, an attachments path under the deployPath system property and the
 * server config from TelventEngineConfigurationFactoryFinder. destroy cleans the server up and
 * clears the field, and init derives the WEB-INF and home paths from that same property.
 */
package org.dalsalio.home.wsSupport.osgi.axis.servlets;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.server.AxisServer;
import org.apache.axis.transport.http.AxisServlet;
import org.dalsalio.home.wsSupport.osgi.axis.configuration.TelventEngineConfigurationFactoryFinder;

public class TelventAxisServlet extends AxisServlet 
{
	private static AxisServer axisEngine;
	private static String engineToken;
	private String webInfPath;
    private String homeDir;
    
    /**
     * Each new instance resets the shared static engine to null, so the next getEngine call builds
     * a fresh one.
     */
    public TelventAxisServlet()
    {
    	axisEngine = null;
    	engineToken = "Token de sincronizacion de AxisEngine";
    	webInfPath = null;
    	homeDir = null;
    }
    
    public void init() 
    {
    	super.init();
    	
    	// If the property is unset, concatenation yields a path starting with "null" rather than a
    	// null value.
    	webInfPath = System.getProperty("org.dalsalio.home.wsSupport.osgi.bundles.AxisBundle.deployPath")+File.separator+"WEB-INF";
        
    	homeDir = System.getProperty("org.dalsalio.home.wsSupport.osgi.bundles.AxisBundle.deployPath");
    }
    
    public AxisServer getEngine() throws AxisFault
    {
        // This check is unsynchronized; the static overload checks again under the lock.
        if (axisEngine == null)
            axisEngine = getEngine(this);
        
        return axisEngine;
    }
    
    public static AxisServer getEngine(HttpServlet servlet) throws AxisFault
    {
        AxisServer engine = null;
        servlet.getServletContext();
        
        // engineToken holds a string literal, so every instance locks the same interned string.
        synchronized(engineToken)
        {
            if (axisEngine == null)
                axisEngine = org.apache.axis.server.AxisServer.getServer(getEngineEnvironment(servlet));
            engine = axisEngine;
        }
        return engine;
    }
    
    public void destroy() 
    {
        super.destroy();
        
        if (axisEngine != null)
        {
            synchronized (axisEngine)
            {
                if (axisEngine != null)
                {
                    axisEngine.cleanup();
                    // Clearing the static field lets the next getEngine call build a new server.
                    axisEngine = null;
                }
            }
        }
    }
    
    protected static Map getEngineEnvironment(HttpServlet servlet)
    {
        Map env = new HashMap();
        
        String attDir = servlet.getInitParameter("axis.attachments.Directory");
        
        if (attDir != null)
            env.put("axis.attachments.Directory", attDir); 
        
        ServletContext ctx = servlet.getServletContext();
           
        env.put("servletContext", ctx);
        
        String realpath = System.getProperty("org.dalsalio.home.wsSupport.osgi.bundles.AxisBundle.deployPath");
        
        if (realpath != null)
        {
            // For a deployPath of /srv/axis on Unix, this stores /srv/axis/attachments.
            realpath = realpath+File.separator+"attachments";
            env.put("servlet.realpath", realpath);
        }
        
        EngineConfiguration config = TelventEngineConfigurationFactoryFinder.newFactory(ctx).getServerEngineConfig();
        
        if (config != null)
            env.put("engineConfig", config); 
        
        return env;
    }
    
    protected String getWebInfPath()
    {
    	return webInfPath;
    }
    
    protected String getHomeDir()
    {
        return homeDir;
    }
}
