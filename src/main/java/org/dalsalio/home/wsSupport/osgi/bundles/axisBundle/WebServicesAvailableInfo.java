/*
 * Lists published web services and returns the WSDL text of one, throwing
 * ServiceWsdlDescriptionException when it cannot be produced.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions.ServiceWsdlDescriptionException;

public interface WebServicesAvailableInfo
{
	public Object[] getPublishServicesList();
	
	public String getServiceWsdlDescripcion(Object serviceObject) throws ServiceWsdlDescriptionException;
}
