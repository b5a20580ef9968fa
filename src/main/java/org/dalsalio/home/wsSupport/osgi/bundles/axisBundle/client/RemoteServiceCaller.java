/*
 * Contract for calling a remote SOAP operation that is described by ParameterBean objects, with
 * failures reported as ServiceNotReachableException.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.client;

import java.net.URL;

public interface RemoteServiceCaller {

 public Object invokeRemoteService (URL endPoint, String serviceName, String methodToInvoke, ParameterBean[] inParameters, ParameterBean outParameter) throws ServiceNotReachableException;
 
 public Object invokeRemoteService (String WSDLDocumentURL) throws ServiceNotReachableException;

}
