package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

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
		assertTrue(((String)FelixHost.call("Version", "getVersion", new Object[]{})).startsWith("Apache Axis version: 1.1"));
		assertTrue(FelixHost.get("/axis").contains("/axis/services"));
		assertNotNull(FelixHost.context().getServiceReference(AxisBundleFunctionality.class.getName()));
		assertNotNull(FelixHost.context().getServiceReference(WebServicesAvailableInfo.class.getName()));
	}
	
	@Test
	public void stopTakesAllAwayAndStartBringsBackWhatWasPublished() throws Exception
	{
		AxisBundleFunctionality axis = (AxisBundleFunctionality)FelixHost.service(AxisBundleFunctionality.class);
		axis.publishService("Kept", EchoService.class.getName(), "urn:Kept", null, null, null, null, null);
		
		FelixHost.activator.stop(FelixHost.context());
		assertEquals("404", FelixHost.get("/axis"));
		assertEquals("404", FelixHost.get("/axis/services"));
		assertNull(FelixHost.context().getServiceReference(AxisBundleFunctionality.class.getName()));
		assertNull(FelixHost.context().getServiceReference(WebServicesAvailableInfo.class.getName()));
		
		FelixHost.activator.start(FelixHost.context());
		assertTrue(FelixHost.get("/axis").contains("/axis/services"));
		WebServicesAvailableInfo info = (WebServicesAvailableInfo)FelixHost.service(WebServicesAvailableInfo.class);
		assertTrue(Arrays.asList(info.getPublishServicesList()).contains("Kept"));
		assertEquals("abab", FelixHost.call("Kept", "repeat", new Object[]{"ab", new Integer(2)}));
	}
}
