/*
 * Publishes services through the host's AxisBundleFunctionality service and checks the results
 * over SOAP, over HTTP and through WebServicesAvailableInfo. Each test uses its own service names,
 * and no test depends on another having run first, so the tests are independent of run order even
 * though nothing they publish is removed.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions.DeleteServiceException;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions.ServiceWsdlDescriptionException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AxisBundleFunctionalityImplTest
{
	/**
	 * Both services are looked up once in setup and shared by every test.
	 */
	private static AxisBundleFunctionality axis;
	private static WebServicesAvailableInfo info;
	
	@BeforeClass
	public static void startHost() throws Exception
	{
		FelixHost.start();
		axis = (AxisBundleFunctionality)FelixHost.service(AxisBundleFunctionality.class);
		info = (WebServicesAvailableInfo)FelixHost.service(WebServicesAvailableInfo.class);
	}
	
	@AfterClass
	public static void stopHost() throws Exception
	{
		FelixHost.stop();
	}
	
	/**
	 * Wraps service XML in the given root element with the WSDD and java provider namespaces; for
	 * example root "undeployment" with <service name="Deployed"/>.
	 */
	private static String wsdd(String root, String service)
	{
		return "<"+root+" xmlns=\"http://xml.apache.org/axis/wsdd/\" xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\">"+service+"</"+root+">";
	}
	
	/**
	 * The array is wrapped in a List so the tests can use contains.
	 */
	private static List published()
	{
		return Arrays.asList(info.getPublishServicesList());
	}
	
	@Test
	public void publishServiceDeploysTheClassWithItsMappingsAndParameters() throws Exception
	{
		BeanMapping person = new BeanMapping();
		person.setQualifiedName("Person");
		person.setBeanClassName(Person.class.getName());
		AxisCustomizingMapping address = new AxisCustomizingMapping();
		address.setQualifiedName("Address");
		address.setBeanClassName(Address.class.getName());
		address.setSerializerFactoryClassName(BeanSerializerFactory.class.getName());
		address.setDeserializerFactoryClassName(BeanDeserializerFactory.class.getName());
		// wsdlServiceElement sets the name of the WSDL service element.
		GenericParam serviceElement = new GenericParam();
		serviceElement.setParamName("wsdlServiceElement");
		serviceElement.setParamValue("EchoElement");
		
		// The suffix Published gives the service name EchoPublished; the three arrays become a
		// bean mapping, a type mapping and one extra parameter.
		axis.publishService("Echo", EchoService.class.getName(), "urn:Echo", "Application", "Published", new BeanMapping[]{person}, new AxisCustomizingMapping[]{address}, new GenericParam[]{serviceElement});
		
		// "xy" repeated 3 times gives "xyxyxy".
		assertEquals("xyxyxy", FelixHost.call("EchoPublished", "repeat", new Object[]{"xy", new Integer(3)}));
		String wsdl = info.getServiceWsdlDescripcion("EchoPublished");
		// Each mapped bean appears as a complexType in the generated WSDL.
		assertTrue(wsdl, wsdl.contains("complexType name=\"Person\"") && wsdl.contains("complexType name=\"Address\""));
		assertTrue(wsdl, wsdl.contains("<service name=\"EchoElement\">"));
	}
	
	@Test
	public void publishOsgiServiceCallsTheRegisteredObject() throws Exception
	{
		// Registered under the interface name that publishOsgiService is given below.
		FelixHost.context().registerService(Greeter.class.getName(), new Greeter()
		{
			public String greet(String name)
			{
				return "Hello "+name+" from the registry";
			}
		}, null);
		
		axis.publishOsgiService("Greeter", "urn:Greeter", null, null, null, Greeter.class.getName());
		
		// The text shows that the registered anonymous object handled the call.
		assertEquals("Hello Ana from the registry", FelixHost.call("Greeter", "greet", new Object[]{"Ana"}));
	}
	
	@Test
	public void removeServiceTakesAPublishedServiceAwayAndRefusesAnUnknownOne() throws Exception
	{
		axis.publishService("Removed", EchoService.class.getName(), "urn:Removed", null, null, null, null, null);
		assertTrue(published().contains("Removed"));
		
		axis.removeService("Removed");
		assertFalse(published().contains("Removed"));
		// The services page no longer lists it either.
		assertFalse(FelixHost.get("/axis/services").contains("Removed"));
		try
		{
			// Refused because the name is no longer recorded.
			axis.removeService("Removed");
			fail();
		}
		catch(DeleteServiceException e) {}
	}
	
	@Test
	public void deployAndUndeployServiceProcessWsddDocuments() throws Exception
	{
		String deployed = axis.deployService(new ByteArrayInputStream(wsdd("deployment", "<service name=\"Deployed\" provider=\"java:RPC\"><parameter name=\"className\" value=\""+EchoService.class.getName()+"\"/><parameter name=\"allowedMethods\" value=\"*\"/></service>").getBytes()));
		// Admin's reply to a successful document contains "Done processing".
		assertTrue(deployed, deployed.contains("Done processing"));
		// "z" repeated twice gives "zz".
		assertEquals("zz", FelixHost.call("Deployed", "repeat", new Object[]{"z", new Integer(2)}));
		
		String undeployed = axis.undeployService(new ByteArrayInputStream(wsdd("undeployment", "<service name=\"Deployed\"/>").getBytes()));
		assertTrue(undeployed, undeployed.contains("Done processing"));
		assertFalse(FelixHost.get("/axis/services").contains("Deployed"));
		
		// a failure answers with its text
		assertTrue(axis.deployService(new ByteArrayInputStream("<deployment".getBytes())).startsWith("org.xml.sax.SAXException"));
	}
	
	@Test
	public void webServicesInfoListsThePublishedServicesAndGivesTheirWsdl() throws Exception
	{
		axis.publishService("Listed", EchoService.class.getName(), "urn:Listed", null, null, null, null, null);
		
		assertTrue(published().contains("Listed"));
		// Only names recorded by publishing are listed; Axis's own services and WebServicesInfo
		// are not.
		assertFalse(published().contains("AdminService") || published().contains("Version") || published().contains("WebServicesInfo"));
		// The WSDL's target namespace is the namespace the service was published with.
		assertTrue(info.getServiceWsdlDescripcion("Listed").contains("<definitions targetNamespace=\"urn:Listed\""));
		try
		{
			// Version was not published through the bundle, so asking for its WSDL fails.
			info.getServiceWsdlDescripcion("Version");
			fail();
		}
		catch(ServiceWsdlDescriptionException e) {}
		
		// the same, as the web service WebServicesInfo
		assertTrue(Arrays.asList((Object[])FelixHost.call("WebServicesInfo", "getPublishServicesList", new Object[]{})).contains("Listed"));
		// The same WSDL is returned through the WebServicesInfo web service.
		assertTrue(((String)FelixHost.call("WebServicesInfo", "getServiceWsdlDescripcion", new Object[]{"Listed"})).contains("<definitions targetNamespace=\"urn:Listed\""));
	}
}
