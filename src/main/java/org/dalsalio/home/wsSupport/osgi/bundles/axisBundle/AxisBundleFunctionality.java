/*
 * Declares the operations the activator registers as an OSGi service. They publish a web service
 * either from a class name or from an already published OSGi service, remove a service by name,
 * and deploy or undeploy from an input stream, each of the last two returning a String.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

import java.io.InputStream;

import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions.DeleteServiceException;
import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions.PublishServiceException;

/**
 * 
 * The set of services offered by axisBundle 
 *
 */
public interface AxisBundleFunctionality {

	
	/**
	 * Each array may carry several bean, customization or generic parameter entries, and any
	 * failure surfaces as PublishServiceException.
	 */
	public void publishService(String servicePublicName,
							   String serviceClass,
							   String serviceNamespace,
							   String scope,
							   String selectionControlSuffix,
							   BeanMapping beansMapping[],
							   AxisCustomizingMapping customizationMapping[],
							   GenericParam params[]) throws PublishServiceException ;
	
	public void publishOsgiService(String servicePublicName,
			   						String serviceNamespace,
			   						String selectionControlSuffix,
			   						BeanMapping beansMapping[],
			   						AxisCustomizingMapping customizationMapping[],
			   						String osgiPublishedServiceName) throws PublishServiceException;
	public void removeService(String serviceName) throws DeleteServiceException;
	
	public String deployService(InputStream is);
	public String undeployService(InputStream is);
	
}
