package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions.StartAxisBundleException;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions.StopAxisBundleException;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * 
 * Implementación de la interfaz "BundleActivator"; solo se encarga de la creación del bundle del servicio 
 * y de su registro en la plataforma de OSGi
 *
 */
public class AxisBundleActivatorImpl implements BundleActivator
{
	//External references
	private AxisBundleFunctionalityImpl axisBundle = null;
	private BundleContext myContext = null;


	//Bundle Services
	private ServiceRegistration axisBundleRegistration;
	
	/**
	 * 
	 * Método start; llamado por el framework de OSGi al activar el bundle
	 * 
	 */
	public void start(BundleContext context) throws Exception
	{
		myContext = context;
	
		try
		{
			axisBundle = new AxisBundleFunctionalityImpl(myContext);
			axisBundle.start();
			
			// Registered only after start() returns, so the framework never exposes an unstarted
			// instance; it is registered under the interface name with no properties.
			axisBundleRegistration = myContext.registerService(AxisBundleFunctionality.class.getName(),axisBundle,null);
		}
		catch(Exception e)
		{
			System.out.println("AxisBundleActivatorImpl start method, axisBundle object can't be created");
			e.printStackTrace();
			// Any failure, including from registration, is printed and rethrown so the framework
			// sees activation fail.
			throw new StartAxisBundleException("AxisBundleActivatorImpl start method, axisBundle object can't be created");
		}
	}
	
	/**
	 * 
	 * Método stop; llamado por el framework de OSGi al desactivar el bundle
	 * 
	 */
	public void stop(BundleContext context) throws Exception
	{
		try
		{
			// Stops before unregistering; if stop() throws, the registration stays and
			// StopAxisBundleException is thrown.
			axisBundle.stop();
			axisBundleRegistration.unregister();
			axisBundle = null;
		}
		catch(Exception e)
		{
			System.out.println("AxisBundleActivatorImpl stop method, axisBundle object can't be stopped: "+e.getMessage());
			e.printStackTrace();
			throw new StopAxisBundleException("AxisBundleActivatorImpl stop method, axisBundle object can't be stopped");
		}
	}
}
