/*
 * start reserves a free port, configures Felix to take the servlet and HTTP service packages from
 * the classpath, installs the Jetty bundle from target/felix and then runs the activator. Test
 * classes call start once in setup and stop at the end. get and call reach the server on localhost
 * at the reserved port.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * A Felix framework with the HTTP Jetty bundle on a free port; the bundle's activator runs with the
 * framework's own context, as the framework would call it.
 */
public class FelixHost
{
	/**
	 * The static fields are shared by all code in the run and are set in start.
	 */
	public static Framework framework;
	public static AxisBundleActivatorImpl activator;
	public static String port;
	
	public static void start() throws Exception
	{
		ServerSocket socket = new ServerSocket(0);
		// Port 0 lets the system choose a free port; the socket is closed so Jetty can bind to
		// that port.
		port = String.valueOf(socket.getLocalPort());
		socket.close();
		
		Map config = new HashMap();
		config.put(Constants.FRAMEWORK_STORAGE, "target/test-felix");
		// The storage directory is wiped on each framework's first init, so earlier runs leave no
		// bundles behind.
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		// The Jetty bundle and the test code then share the same javax.servlet and
		// org.osgi.service.http classes from the classpath.
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "javax.servlet;javax.servlet.annotation;javax.servlet.descriptor;javax.servlet.http;version=3.1,org.osgi.service.http;version=1.2.1");
		config.put(Constants.FRAMEWORK_SYSTEMCAPABILITIES_EXTRA, "osgi.contract;osgi.contract=JavaServlet;version:Version=3.1");
		// Read by the HTTP service and by the activator's port lookup.
		config.put("org.osgi.service.http.port", port);
		framework = new FrameworkFactory().newFramework(config);
		framework.start();
		context().installBundle(new File("target/felix/org.apache.felix.http.jetty-4.2.10.jar").toURI().toString()).start();
		
		activator = new AxisBundleActivatorImpl();
		// The system bundle's context is used, so the framework's own bundle stands as this code's
		// bundle.
		activator.start(context());
	}
	
	public static void stop() throws Exception
	{
		activator.stop(context());
		framework.stop();
		// Waits up to 10 seconds for the framework to stop.
		framework.waitForStop(10000);
	}
	
	public static BundleContext context()
	{
		return framework.getBundleContext();
	}
	
	public static Object service(Class type)
	{
		return context().getService(context().getServiceReference(type.getName()));
	}
	
	public static String url(String path)
	{
		return "http://localhost:"+port+path;
	}
	
	/**
	 * Answers the status code and, for 200, the body of a GET.
	 */
	public static String get(String path) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection)new URL(url(path)).openConnection();
		if(connection.getResponseCode() != 200) return String.valueOf(connection.getResponseCode());
		// The \A delimiter makes the whole stream a single token.
		Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
		String body = scanner.next();
		scanner.close();
		return body;
	}
	
	public static Object call(String serviceName, String operation, Object[] args) throws Exception
	{
		// A dynamic Axis call: the operation QName has no namespace and the arguments are passed
		// in order.
		Call call = (Call)new Service().createCall();
		call.setTargetEndpointAddress(new URL(url("/axis/services/"+serviceName)));
		call.setOperationName(new QName(operation));
		return call.invoke(args);
	}
}
