/*
 * Registers HelloWorld in the OSGi registry, then waits through a ServiceTracker for an
 * AxisBundleFunctionality service and publishes HelloWorld through it in four ways: two API calls
 * and two hand-built WSDD documents. After publishing, it calls the first service over SOAP on
 * localhost and prints the answer. The port comes from the framework property
 * org.osgi.service.http.port, or 80 when it is unset. Publishing runs inside the tracker callback,
 * so it happens once for each matching service the tracker sees.
 */
package org.dalsalio.home.wsSupport.osgi.example;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.AxisBundleFunctionality;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.client.ParameterBean;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.client.RemoteServiceCallerImpl;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

/**
 * 
 * Registra HelloWorld como servicio OSGi y, en cuanto AxisBundleFunctionality está en el registro,
 * lo publica como helloWorldCase1 a helloWorldCase4 y llama a uno de ellos
 *
 */
public class HelloWorldActivator implements BundleActivator
{
	/**
	 * Set in start and closed in stop, so stop assumes start has run.
	 */
	private ServiceTracker axisTracker = null;
	
	public void start(final BundleContext context) throws Exception
	{
		// Registered before the tracker opens, so the object is already in the registry when the
		// registry-backed cases are published under its class name.
		context.registerService(HelloWorld.class.getName(), new HelloWorld(), null);
		
		// addingService runs for a matching service that is already registered when open is called
		// and for any registered later, and each one triggers a full publish.
		axisTracker = new ServiceTracker(context, AxisBundleFunctionality.class.getName(), null)
		{
			public Object addingService(ServiceReference reference)
			{
				AxisBundleFunctionality axis = (AxisBundleFunctionality)context.getService(reference);
				publish(axis, context.getProperty("org.osgi.service.http.port"));
				// Returning the object keeps the service tracked; returning null would drop it.
				return axis;
			}
		};
		axisTracker.open();
	}
	
	public void stop(BundleContext context) throws Exception
	{
		// The default removedService ungets the tracked AxisBundleFunctionality service when the
		// tracker closes.
		axisTracker.close();
	}
	
	private void publish(AxisBundleFunctionality axis, String port)
	{
		// All steps share one try, so the first failure skips the rest and is only printed.
		try
		{
			// The suffix is appended to the public name, which gives helloWorldCase1.
			axis.publishService("helloWorld", HelloWorld.class.getName(), "urn:helloWorld", null, "Case1", null, null, null);
			axis.publishOsgiService("helloWorld", "urn:helloWorld", "Case2", null, null, HelloWorld.class.getName());
			// deployService returns the admin response or the error text instead of throwing, so
			// either one is printed.
			System.out.println(axis.deployService(wsdd("helloWorldCase3", "java:RPC", "className")));
			System.out.println(axis.deployService(wsdd("helloWorldCase4", "java:OSGI", "OsgiService")));
			
			// One IN string parameter called name with value helloWorldCase1, so the expected
			// answer is "Hello World, helloWorldCase1".
			ParameterBean in = new ParameterBean();
			in.setParamName("name");
			in.setType(ParameterBean.STRING);
			in.setParameterMode(ParameterBean.IN_MODE);
			in.setValue("helloWorldCase1");
			ParameterBean out = new ParameterBean();
			out.setType(ParameterBean.STRING);
			URL endPoint = new URL("http://localhost:"+((port != null) ? port : "80")+"/axis/services/helloWorldCase1");
			System.out.println("helloWorldCase1 answers: "+new RemoteServiceCallerImpl().invokeRemoteService(endPoint, "helloWorldCase1", "helloWorld", new ParameterBean[]{in}, out));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * classParameter names the parameter that carries the HelloWorld class name (className for
	 * RPC, OsgiService for the OSGI provider). getBytes uses the default charset, which is enough
	 * for this ASCII text.
	 */
	private InputStream wsdd(String serviceName, String provider, String classParameter)
	{
		return new ByteArrayInputStream(("<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\" xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\">"
				+"<service name=\""+serviceName+"\" provider=\""+provider+"\">"
				+"<parameter name=\""+classParameter+"\" value=\""+HelloWorld.class.getName()+"\"/>"
				+"<parameter name=\"allowedMethods\" value=\"*\"/>"
				+"</service></deployment>").getBytes());
	}
}
