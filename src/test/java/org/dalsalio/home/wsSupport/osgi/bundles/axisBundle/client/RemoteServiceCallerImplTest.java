/*
 * Integration tests for RemoteServiceCallerImpl against a live local web service. An embedded
 * Felix host starts once for the class and publishes an Echo service with Person and Address bean
 * mappings through the AxisBundleFunctionality service. Each test then calls that service with
 * ParameterBean descriptors and checks what comes back, or checks the error raised when the
 * address is unreachable.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.net.URL;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.configuration.SimpleProvider;
import org.dalsalio.home.wsSupport.osgi.axis.client.TelventService;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.Address;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.AxisBundleFunctionality;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.BeanMapping;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.EchoService;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.FelixHost;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.Person;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class RemoteServiceCallerImplTest
{
	/**
	 * Runs once before any test, so Echo must be published here. Registering both qualified names
	 * lets nested Address values inside Person serialize.
	 */
	@BeforeClass
	public static void startHost() throws Exception
	{
		FelixHost.start();
		BeanMapping person = new BeanMapping();
		person.setQualifiedName("Person");
		person.setBeanClassName(Person.class.getName());
		BeanMapping address = new BeanMapping();
		address.setQualifiedName("Address");
		address.setBeanClassName(Address.class.getName());
		((AxisBundleFunctionality)FelixHost.service(AxisBundleFunctionality.class)).publishService("Echo", EchoService.class.getName(), "urn:BeanService", null, null, new BeanMapping[]{person, address}, null, null);
	}
	
	/**
	 * Runs once after every test in the class, shutting down the shared host.
	 */
	@AfterClass
	public static void stopHost() throws Exception
	{
		FelixHost.stop();
	}
	
	/**
	 * Builds an IN-mode descriptor. Tests also use it for the return descriptor, passing a null
	 * name and value.
	 */
	private static ParameterBean parameter(String name, String type, Object value)
	{
		ParameterBean parameter = new ParameterBean();
		parameter.setParamName(name);
		parameter.setType(type);
		parameter.setParameterMode(ParameterBean.IN_MODE);
		parameter.setValue(value);
		return parameter;
	}
	
	/**
	 * Person carries an Address, so the descriptor needs an extra type mapping for the nested bean
	 * as well as its own class.
	 */
	private static ParameterBean person(String name)
	{
		ParameterBean parameter = parameter(name, ParameterBean.QNAME, null);
		parameter.setQualifiedName("Person");
		parameter.setParameterClass(Person.class);
		ParameterTypeMapping address = new ParameterTypeMapping();
		address.setQualifiedName("Address");
		address.setBeanClass(Address.class);
		parameter.addTypeMapping(address);
		return parameter;
	}
	
	@Test
	public void invokeRemoteServiceReturnsWhatTheServiceComputedFromTheParameters() throws Exception
	{
		// The expected result is text repeated times times: "ab" three times gives "ababab".
		ParameterBean[] in = new ParameterBean[]{parameter("text", ParameterBean.STRING, "ab"), parameter("times", ParameterBean.INT, new Integer(3))};
		
		Object result = new RemoteServiceCallerImpl().invokeRemoteService(new URL(FelixHost.url("/axis/services/Echo")), "Echo", "repeat", in, parameter(null, ParameterBean.STRING, null));
		
		assertEquals("ababab", result);
	}
	
	@Test
	public void invokeRemoteServiceMapsBeansAndNestedBeans() throws Exception
	{
		Person sent = new Person();
		sent.setName("Ana");
		sent.setAge(30);
		sent.setAddress(new Address());
		sent.getAddress().setCity("Sevilla");
		ParameterBean in = person("person");
		in.setValue(sent);
		
		// The assertions expect "older" to return the person with age 30 raised to 31 and the city
		// upper-cased.
		Person result = (Person)new RemoteServiceCallerImpl().invokeRemoteService(new URL(FelixHost.url("/axis/services/Echo")), "Echo", "older", new ParameterBean[]{in}, person(null));
		
		assertEquals("Ana", result.getName());
		assertEquals(31, result.getAge());
		assertEquals("SEVILLA", result.getAddress().getCity());
	}
	
	@Test
	public void invokeRemoteServiceReportsAnAddressWhereNothingListens() throws Exception
	{
		// Binding port 0 gets a free port, and closing it leaves nothing listening there.
		ServerSocket socket = new ServerSocket(0);
		URL nowhere = new URL("http://localhost:"+socket.getLocalPort()+"/axis/services/Echo");
		socket.close();
		try
		{
			new RemoteServiceCallerImpl().invokeRemoteService(nowhere, "Echo", "repeat", null, null);
			// This is reached only if the call returns instead of throwing.
			fail();
		}
		catch(ServiceNotReachableException e)
		{
			assertEquals("Web service couldn't be reached", e.getRemoteMessage());
		}
	}
	
	@Test
	public void telventServiceBuildsItsEngineFromAGivenConfiguration() throws Exception
	{
		EngineConfiguration configuration = new SimpleProvider();
		
		// assertSame requires the very instance passed in, not an equal copy.
		assertSame(configuration, new TelventService(configuration).getEngine().getConfig());
	}
}
