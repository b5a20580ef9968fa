/*
 * Turns the bundle's web.xml into HttpService registrations, then drives the Axis engine of the
 * registered Axis servlet with WSDD documents. start parses web.xml with WebXmlHandler, registers
 * one servlet instance per mapping alias and serves the welcome file under /axis. It then
 * registers WebServicesAvailableInfo and publishes that service as a web service. publishService
 * and publishOsgiService build a deployment document and pass it to process. A successful publish
 * is recorded in servicesInfo, and removeService checks that record first. Calls must follow
 * start: process needs axisServlet and publish needs servicesInfo. stop unregisters the info
 * service and every recorded alias.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.Servlet;
import javax.xml.namespace.QName;
import javax.xml.parsers.SAXParserFactory;

import org.apache.axis.MessageContext;
import org.apache.axis.deployment.wsdd.WSDDConstants;
import org.apache.axis.deployment.wsdd.WSDDProvider;
import org.apache.axis.utils.Admin;
import org.apache.axis.utils.XMLUtils;
import org.dalsalio.home.wsSupport.osgi.axis.servlets.TelventAxisServlet;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletComponentsFillers.Filler;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletComponentsFillers.ServletBeanFiller;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletComponentsFillers.ServletInitFileFiller;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletComponentsFillers.ServletInitParamFiller;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.ServletComponentsFillers.ServletMappingFiller;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions.DeleteServiceException;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions.PublishServiceException;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.providers.OsgiProvider;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.providers.WSDDOsgiProvider;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.http.HttpService;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 
 * Implementación de la interfaz "AxisBundleFunctionality"; publica los servlets del web.xml del bundle 
 * en el servicio HTTP de OSGi y publica, elimina y despliega servicios web en el motor de Axis
 *
 */
public class AxisBundleFunctionalityImpl implements AxisBundleFunctionality
{
	//Constants
	private final String DEPLOYPATH = "org.dalsalio.home.wsSupport.osgi.bundles.AxisBundle.deployPath";
	/**
	 * Read by getHttpPort; "80" is used when the property is absent.
	 */
	private final String HTTPPORT = "org.osgi.service.http.port";
	/**
	 * Every welcome file is registered under this one alias.
	 */
	private final String WELCOMEALIAS = "/axis";
	/**
	 * Public name of the info web service; its namespace is urn:WebServicesInfo.
	 */
	private final String WEBSERVICESINFO = "WebServicesInfo";
	
	/**
	 * This bundle; its client-config.wsdd gives the client engine configuration.
	 */
	public static Bundle actualBundle = null;
	
	private BundleContext context = null;
	private ServiceReference httpReference = null;
	private HttpService httpService = null;
	/**
	 * Every alias passed to the HttpService, kept so that stop can unregister each one.
	 */
	private Vector aliases = new Vector();
	/**
	 * The last registered servlet whose class is the Axis servlet; process builds its message
	 * contexts on this servlet's engine.
	 */
	private TelventAxisServlet axisServlet = null;
	/**
	 * Names recorded by publish and checked by removeService.
	 */
	private WebServicesAvailableInfoImpl servicesInfo = null;
	private ServiceRegistration servicesInfoRegistration = null;
	
	public AxisBundleFunctionalityImpl(BundleContext context)
	{
		this.context = context;
		// The field is static, so the most recently constructed instance decides which bundle it
		// holds.
		actualBundle = context.getBundle();
	}
	
	/**
	 * 
	 * Publica los servlets y el fichero de bienvenida del web.xml en el servicio HTTP y registra
	 * WebServicesAvailableInfo
	 * 
	 */
	public void start() throws Exception
	{
		// Called only for its side effects: it fixes the deploy path property and creates its
		// WEB-INF before any servlet or engine starts.
		getDeployPath();
		OsgiProvider.putContext(context);
		// From here on, a WSDD provider written as java: plus this constant resolves to
		// WSDDOsgiProvider; OsgiProvider already holds the context it needs.
		WSDDProvider.registerProvider(new QName(WSDDConstants.URI_WSDD_JAVA, WSDDOsgiProvider.WSDDProviderConstant), new WSDDOsgiProvider());
		
		// start needs an HttpService already in the registry; the reference is released in stop.
		httpReference = context.getServiceReference(HttpService.class.getName());
		httpService = (HttpService)context.getService(httpReference);
		
		WebXmlHandler webXml = new WebXmlHandler();
		// The bundle must contain WEB-INF/web.xml.
		InputStream is = actualBundle.getResource("WEB-INF/web.xml").openStream();
		SAXParserFactory.newInstance().newSAXParser().parse(is, webXml);
		is.close();
		
		// The servlets are kept in a Hashtable keyed by servlet name, so the order in which they
		// are registered is not defined.
		Enumeration servlets = webXml.servlets.elements();
		while(servlets.hasMoreElements())
		{
			ServletBean servletBean = (ServletBean)servlets.nextElement();
			Object[] mappings = servletBean.getMappings();
			// A servlet with no servlet-mapping gets no registration at all.
			for(int i=0; mappings!=null && i<mappings.length; i++)
			{
				String alias = (String)mappings[i];
				if(alias.endsWith("/*")) alias = alias.substring(0, alias.length()-2);
				
				// A servlet object can be registered once only, so each alias gets its own.
				Servlet servlet = (Servlet)Class.forName(servletBean.getServletClass()).newInstance();
				// The web.xml init-params become the servlet's init parameters; a null HttpContext
				// selects the default one.
				httpService.registerServlet(alias, servlet, servletBean.getInitParam(), null);
				aliases.add(alias);
				if(servlet instanceof TelventAxisServlet) axisServlet = (TelventAxisServlet)servlet;
			}
		}
		for(int i=0; i<webXml.welcomeFiles.size(); i++)
		{
			// With welcome file index.html, the alias /axis serves the bundle resource
			// /index.html.
			httpService.registerResources(WELCOMEALIAS, "/"+((ServletWelcomeFile)webXml.welcomeFiles.elementAt(i)).getName(), null);
			aliases.add(WELCOMEALIAS);
		}
		
		servicesInfo = new WebServicesAvailableInfoImpl(this);
		servicesInfoRegistration = context.registerService(WebServicesAvailableInfo.class.getName(), servicesInfo, null);
		// servicesInfo must exist before this call, because publish records the name in it. The
		// null suffix keeps the name WebServicesInfo.
		publishOsgiService(WEBSERVICESINFO, "urn:"+WEBSERVICESINFO, null, null, null, WebServicesAvailableInfo.class.getName());
	}
	
	/**
	 * 
	 * Retira del servicio HTTP y del registro de OSGi lo que start ha registrado
	 * 
	 */
	public void stop() throws Exception
	{
		// aliases is cleared after unregistering, so a later start begins with an empty list.
		servicesInfoRegistration.unregister();
		for(int i=0; i<aliases.size(); i++) httpService.unregister((String)aliases.elementAt(i));
		aliases.clear();
		context.ungetService(httpReference);
	}
	
	/**
	 * 
	 * Devuelve el directorio de despliegue; si la propiedad no está definida se usa el directorio 
	 * de datos del bundle. Crea su directorio WEB-INF, donde Axis guarda server-config.wsdd
	 * 
	 */
	public String getDeployPath()
	{
		// A JVM-wide system property: the first caller fixes it and later calls reuse that value.
		String deployPath = System.getProperty(DEPLOYPATH);
		if(deployPath == null)
		{
			// Root of the bundle's persistent data area.
			deployPath = context.getDataFile("").getAbsolutePath();
			System.setProperty(DEPLOYPATH, deployPath);
		}
		// mkdirs does nothing when the directory exists, and its result is ignored.
		new File(deployPath, "WEB-INF").mkdirs();
		return deployPath;
	}
	
	public String getHttpPort()
	{
		String port = context.getProperty(HTTPPORT);
		return (port != null) ? port : "80";
	}
	
	//Implementación de la interfáz AxisBundleFunctionality -------------------------------------------------
	
	public void publishService(String servicePublicName, String serviceClass, String serviceNamespace, String scope, String selectionControlSuffix, BeanMapping beansMapping[], AxisCustomizingMapping customizationMapping[], GenericParam params[]) throws PublishServiceException
	{
		StringBuffer parameters = new StringBuffer(parameter("className", serviceClass));
		if(scope != null) parameters.append(parameter("scope", scope));
		for(int i=0; params!=null && i<params.length; i++) parameters.append(parameter(params[i].getParamName(), params[i].getParamValue()));
		
		publish(servicePublicName, serviceNamespace, selectionControlSuffix, beansMapping, customizationMapping, "java:RPC", parameters.toString());
	}
	
	public void publishOsgiService(String servicePublicName, String serviceNamespace, String selectionControlSuffix, BeanMapping beansMapping[], AxisCustomizingMapping customizationMapping[], String osgiPublishedServiceName) throws PublishServiceException
	{
		// Its only parameter names the OSGi service that calls are sent to.
		publish(servicePublicName, serviceNamespace, selectionControlSuffix, beansMapping, customizationMapping, "java:"+WSDDOsgiProvider.WSDDProviderConstant, parameter(OsgiProvider.OPTION_OSGISERVICENAME, osgiPublishedServiceName));
	}
	
	public void removeService(String serviceName) throws DeleteServiceException
	{
		// Checked against the local record, not against Axis, so an unknown name fails before Axis
		// is involved.
		if(!servicesInfo.existService(serviceName)) throw new DeleteServiceException("service "+serviceName+" hasn't been published");
		try
		{
			// For example, <undeployment ...><service name="Removed"/></undeployment>.
			process(new ByteArrayInputStream(("<undeployment xmlns=\""+WSDDConstants.URI_WSDD+"\"><service name=\""+serviceName+"\"/></undeployment>").getBytes("UTF-8")));
		}
		catch(Exception e)
		{
			// On failure the cause is attached and the name stays recorded.
			DeleteServiceException deleteException = new DeleteServiceException("service "+serviceName+" can't be removed");
			deleteException.setAttachedException(e);
			throw deleteException;
		}
		servicesInfo.removeAvailableService(serviceName);
	}
	
	/**
	 * 
	 * Procesa un documento WSDD en el motor de Axis; devuelve la respuesta del administrador o el 
	 * texto del error
	 * 
	 */
	public String deployService(InputStream is)
	{
		try
		{
			// Nothing is recorded in servicesInfo here, so services deployed this way do not
			// appear in the published list.
			return process(is);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// The text starts with the exception's class name, for example
			// org.xml.sax.SAXException for malformed XML.
			return e.toString();
		}
	}
	
	public String undeployService(InputStream is)
	{
		// Admin chooses the action from the document's root element, so the same path handles
		// undeployment.
		return deployService(is);
	}
	
	//-------------------------------------------------------------------------------------------------------
	
	private String process(InputStream is) throws Exception
	{
		// Each call gets a fresh MessageContext; axisServlet must have been set by start.
		MessageContext msgContext = new MessageContext(axisServlet.getEngine());
		return XMLUtils.DocumentToString(new Admin().process(msgContext, XMLUtils.newDocument(is).getDocumentElement()));
	}
	
	private String parameter(String name, String value)
	{
		// Values are inserted without XML escaping, so they must not contain quotes, '<' or '&'.
		return "<parameter name=\""+name+"\" value=\""+value+"\"/>";
	}
	
	private void publish(String servicePublicName, String serviceNamespace, String selectionControlSuffix, BeanMapping beansMapping[], AxisCustomizingMapping customizationMapping[], String provider, String parameters) throws PublishServiceException
	{
		// "Echo" with suffix "Published" gives "EchoPublished"; a null suffix leaves "Echo".
		String serviceName = servicePublicName + ((selectionControlSuffix != null) ? selectionControlSuffix : "");
		StringBuffer wsdd = new StringBuffer();
		// Binds the prefix ns to the service namespace; the mapping qnames below use it.
		wsdd.append("<deployment xmlns=\""+WSDDConstants.URI_WSDD+"\" xmlns:java=\""+WSDDConstants.URI_WSDD_JAVA+"\" xmlns:ns=\""+serviceNamespace+"\">");
		wsdd.append("<service name=\""+serviceName+"\" provider=\""+provider+"\">");
		wsdd.append("<namespace>"+serviceNamespace+"</namespace>");
		// "*" exposes every public method of the service.
		wsdd.append(parameter("allowedMethods", "*"));
		wsdd.append(parameters);
		for(int i=0; beansMapping!=null && i<beansMapping.length; i++)
			wsdd.append("<beanMapping qname=\"ns:"+beansMapping[i].getQualifiedName()+"\" languageSpecificType=\"java:"+beansMapping[i].getBeanClassName()+"\"/>");
		// Unlike beanMapping, this names explicit serializer and deserializer factories and uses
		// SOAP encoding.
		for(int i=0; customizationMapping!=null && i<customizationMapping.length; i++)
			wsdd.append("<typeMapping qname=\"ns:"+customizationMapping[i].getQualifiedName()+"\" type=\"java:"+customizationMapping[i].getBeanClassName()
						+"\" serializer=\""+customizationMapping[i].getSerializerFactoryClassName()+"\" deserializer=\""+customizationMapping[i].getDeseriailzerFactoryClassName()
						+"\" encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"/>");
		wsdd.append("</service></deployment>");
		
		try
		{
			process(new ByteArrayInputStream(wsdd.toString().getBytes("UTF-8")));
		}
		catch(Exception e)
		{
			PublishServiceException publishException = new PublishServiceException("service "+serviceName+" can't be published");
			publishException.setAttachedException(e);
			throw publishException;
		}
		// Reached only when Axis accepted the document.
		servicesInfo.addAvailableService(serviceName);
	}
	
	/**
	 * 
	 * Lee el web.xml: rellena los servlets, sus parámetros y sus mappings, y los ficheros de bienvenida
	 * 
	 */
	private class WebXmlHandler extends DefaultHandler
	{
		/**
		 * Keyed by servlet-name; a repeated name replaces the earlier bean.
		 */
		Hashtable servlets = new Hashtable();
		Vector welcomeFiles = new Vector();
		/**
		 * Active filler, or null outside the tracked elements. servletFiller keeps the enclosing
		 * servlet while an init-param is being read.
		 */
		private Filler filler = null;
		private ServletBeanFiller servletFiller = null;
		/**
		 * Collects element text, because SAX may deliver it in several characters calls.
		 */
		private StringBuffer text = new StringBuffer();
		
		public void startElement(String uri, String localName, String qName, Attributes attributes)
		{
			text.setLength(0);
			if(qName.equals("servlet")) filler = servletFiller = new ServletBeanFiller(new ServletBean());
			else if(qName.equals("init-param")) filler = new ServletInitParamFiller(new ServletInitParam());
			else if(qName.equals("servlet-mapping")) filler = new ServletMappingFiller(new ServletMapping());
			else if(qName.equals("welcome-file")) filler = new ServletInitFileFiller(new ServletWelcomeFile());
			// Each start tag inside an active filler selects the property that the following text
			// fills, for example servlet-name inside servlet.
			if(filler != null) filler.setPropertyToFill(qName);
		}
		
		public void characters(char[] ch, int start, int length)
		{
			text.append(ch, start, length);
		}
		
		public void endElement(String uri, String localName, String qName)
		{
			if(qName.equals("init-param"))
			{
				((ServletBean)servletFiller.getTarget()).addInitParam((ServletInitParam)filler.getTarget());
				// Control returns to the servlet's filler, so later child elements of the servlet
				// fill the servlet bean again.
				filler = servletFiller;
			}
			else if(qName.equals("servlet"))
			{
				ServletBean servletBean = (ServletBean)filler.getTarget();
				servlets.put(servletBean.getServletPublicName(), servletBean);
				filler = null;
			}
			else if(qName.equals("servlet-mapping"))
			{
				ServletMapping mapping = (ServletMapping)filler.getTarget();
				((ServletBean)servlets.get(mapping.getServletName())).addMappings(mapping);
				filler = null;
			}
			else if(filler != null)
			{
				// Leaf elements put their trimmed text into the property chosen at their start
				// tag.
				filler.fillProperty(text.toString().trim());
				// welcome-file is both its own container and its leaf, so it is finished here.
				if(qName.equals("welcome-file"))
				{
					welcomeFiles.add(filler.getTarget());
					filler = null;
				}
			}
			text.setLength(0);
		}
	}
}
