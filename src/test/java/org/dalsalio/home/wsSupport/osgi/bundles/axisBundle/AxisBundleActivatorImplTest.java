/*
 * Checks the bundle activator against one Felix host, started once for the class and stopped
 * afterwards. It checks that start registers the servlets and both services, and that stop removes
 * the aliases and services. It also checks that a restart serves a service published before the
 * stop, and that concurrent first calls to getEngine agree on one engine. The host is shared, so
 * anything a test publishes remains for the tests that follow.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.servlet.ServletContext;

import org.apache.axis.server.AxisServer;
import org.dalsalio.home.wsSupport.osgi.axis.servlets.TelventAxisServlet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AxisBundleActivatorImplTest
{
	@BeforeClass
	public static void startHost() throws Exception
	{
		FelixHost.start();
	}
	
	@AfterClass
	public static void stopHost() throws Exception
	{
		FelixHost.stop();
	}
	
	@Test
	public void startPublishesTheServletsAndRegistersTheServices() throws Exception
	{
		String list = FelixHost.get("/axis/services");
		assertTrue(list, list.contains("AdminService") && list.contains("Version"));
		// The Version service answers with text beginning with the Axis version string.
		assertTrue(((String)FelixHost.call("Version", "getVersion", new Object[]{})).startsWith("Apache Axis version: 1.1"));
		// The welcome page served at /axis contains the services link.
		assertTrue(FelixHost.get("/axis").contains("/axis/services"));
		assertNotNull(FelixHost.context().getServiceReference(AxisBundleFunctionality.class.getName()));
		assertNotNull(FelixHost.context().getServiceReference(WebServicesAvailableInfo.class.getName()));
	}
	
	@Test
	public void stopTakesAllAwayAndStartBringsBackWhatWasPublished() throws Exception
	{
		AxisBundleFunctionality axis = (AxisBundleFunctionality)FelixHost.service(AxisBundleFunctionality.class);
		// Published before stopping, so the restart can be checked against it.
		axis.publishService("Kept", EchoService.class.getName(), "urn:Kept", null, null, null, null, null);
		
		// The activator is driven directly with the framework's context, not through the bundle
		// lifecycle.
		FelixHost.activator.stop(FelixHost.context());
		// get returns the status code as text when the status is not 200.
		assertEquals("404", FelixHost.get("/axis"));
		assertEquals("404", FelixHost.get("/axis/services"));
		assertNull(FelixHost.context().getServiceReference(AxisBundleFunctionality.class.getName()));
		assertNull(FelixHost.context().getServiceReference(WebServicesAvailableInfo.class.getName()));
		
		FelixHost.activator.start(FelixHost.context());
		assertTrue(FelixHost.get("/axis").contains("/axis/services"));
		WebServicesAvailableInfo info = (WebServicesAvailableInfo)FelixHost.service(WebServicesAvailableInfo.class);
		assertTrue(Arrays.asList(info.getPublishServicesList()).contains("Kept"));
		// Two repeats of "ab" give "abab".
		assertEquals("abab", FelixHost.call("Kept", "repeat", new Object[]{"ab", new Integer(2)}));
	}
	
	@Test
	public void concurrentFirstCallsOfGetEngineShareOneEngine() throws Exception
	{
		// A ServletContext that answers null to every method.
		final ServletContext servletContext = (ServletContext)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ServletContext.class}, new InvocationHandler()
		{
			public Object invoke(Object proxy, Method method, Object[] args)
			{
				return null;
			}
		});
		// Overrides the container-supplied parts, so getEngine runs without init params, using the
		// stub context.
		final TelventAxisServlet servlet = new TelventAxisServlet()
		{
			public String getInitParameter(String name)
			{
				return null;
			}
			
			public ServletContext getServletContext()
			{
				return servletContext;
			}
		};
		final AxisServer[] engines = new AxisServer[2];
		Thread[] callers = new Thread[2];
		// Both callers find no engine and then wait for the lock that getEngine takes to build one.
		synchronized("Token de sincronizacion de AxisEngine")
		{
			// String literals with equal content are one interned object, so holding this monitor
			// holds the same object any other code locks through that literal.
			for(int i = 0; i < callers.length; i++)
			{
				final int caller = i;
				callers[i] = new Thread()
				{
					public void run()
					{
						try
						{
							engines[caller] = servlet.getEngine();
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				};
				callers[i].start();
			}
			for(int i = 0; i < callers.length; i++)
				while(callers[i].getState() != Thread.State.BLOCKED) Thread.sleep(10);
		}
		// Joining ensures both slots are written before the asserts.
		for(int i = 0; i < callers.length; i++)
			callers[i].join();
		
		assertNotNull(engines[0]);
		assertSame(engines[0], engines[1]);
		// A later call returns the same engine again.
		assertSame(engines[0], servlet.getEngine());
		servlet.destroy();
	}
}
