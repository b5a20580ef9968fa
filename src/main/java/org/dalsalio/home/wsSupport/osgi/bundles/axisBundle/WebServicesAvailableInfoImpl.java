package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;

import org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.exceptions.ServiceWsdlDescriptionException;

/**
 * 
 * Mantiene la lista de servicios publicados en Axis y devuelve su descripción wsdl.
 *
 */

public class WebServicesAvailableInfoImpl implements WebServicesAvailableInfo
{
	//Constants
	private final String ADMINSERVICE = "AdminService";
	private final String VERSIONSERVICE = "Version";
	/**
	 * Matched anywhere in a line, at its start too.
	 */
	private final String SERVICETOKEN = "<service";
	
	private Vector availableServices ;
	private AxisBundleFunctionalityImpl axis = null; 
	
//	-------------------------------------- constructors    ---------------------------------------------
	
	public WebServicesAvailableInfoImpl(AxisBundleFunctionalityImpl ax)
	{
		this.axis = ax;
		// The list is read from the config file once here; later changes come only through
		// add/removeAvailableService.
		getPublishedServices();
	}
	
	/**
	 * 
	 * Carga la lista de servicios (tipo "service") publicados en el server-config.wsdd. No incluye 
	 * los servicios AdminService, Version y WebServicesInfo 
	 *
	 */
	private void getPublishedServices()
	{
		this.availableServices=new Vector();
		BufferedReader br = null;
		
		try
		{
			// With deploy path /opt/axis on Unix this is /opt/axis/WEB-INF/server-config.wsdd.
			File serverConfigFile = new File(this.axis.getDeployPath()+File.separator+"WEB-INF"+File.separator+"server-config.wsdd");
			// A missing file leaves the list empty without an error.
			if(serverConfigFile.exists())
			{
				br = new BufferedReader(new InputStreamReader(new FileInputStream(serverConfigFile)));
		
				String line="";
				String serviceName="";
				
				while((line = br.readLine())!=null)
				{
					if(line.indexOf(SERVICETOKEN)>=0)
					{
						// the service name is the first quoted value of the line
						int init = line.indexOf("\"");
						// For <service name="Foo" provider="java:RPC"> this gives Foo; a line
						// without quotes throws, and the catch ends the scan with the names read
						// so far and the file closed.
						serviceName = line.substring(init+1,line.indexOf("\"",init+1));
						
						// AdminService, Version and WebServicesInfo itself are never listed.
						if(!serviceName.equals(ADMINSERVICE) && !serviceName.equals(VERSIONSERVICE) && !serviceName.equals("WebServicesInfo")) this.availableServices.add(serviceName);
					}
				}
		
			}
			
		}catch(Exception e){e.printStackTrace();}
		finally{try{if(br!=null) br.close();}catch(Exception e){e.printStackTrace();}}
	}
	
	/**
	 * 
	 * Añade un servicio a la lista de servicios disponibles. Tienen que estar 
	 * publicados para que se añadan a esta índice
	 * 
	 * @param serviceName
	 */
	public synchronized void addAvailableService(String serviceName)
	{
		// Skips duplicates so each name appears once; WebServicesInfo stays excluded as at load
		// time. A null name throws NullPointerException.
		if(!this.availableServices.contains(serviceName) && !serviceName.equals("WebServicesInfo")) 
			this.availableServices.add(serviceName);
	}
	
	public synchronized void removeAvailableService(String serviceName)
	{
		this.availableServices.remove(serviceName);
	}
	
	/**
	 * 
	 * Devuelve verdadero si el servicio existe en la lista de servicios disponibles y falso en caso contrario
	 * 
	 * @param serviceName
	 */
	public boolean existService(String serviceName)
	{
		return this.availableServices.contains(serviceName);
	}

	//Implementación de la interfáz WebServicesAvailableInfo -------------------------------------------------
	
	/**
	 * 
	 * Devuelve la lista de servicios publicados
	 * 
	 */
	public Object[] getPublishServicesList()
	{
		// Returns a snapshot array; later list changes do not show in it.
		return this.availableServices.toArray();
	}

	/**
	 * 
	 * Devuelve la descripción del servicio en formato wsdl
	 * 
	 */
	public String getServiceWsdlDescripcion(Object serviceObject) throws ServiceWsdlDescriptionException
	{
		String wsdlDescription="";
		// A non-String argument throws ClassCastException.
		String serviceName = (String)serviceObject;
		if(this.availableServices.contains(serviceName))
		{
			BufferedReader br = null;
			try
			{
				String port = this.axis.getHttpPort();
				URL service = new URL("http://localhost:"+port+"/axis/services/"+serviceName+"?wsdl");
			
				br = new BufferedReader(new InputStreamReader(service.openStream()));
					
				String line="";
				
				// Every line, including the last, is followed by the platform separator.
				String separator = System.getProperty("line.separator");
				
				while((line=br.readLine())!=null) wsdlDescription = wsdlDescription + line+separator;
				
				return wsdlDescription;
			}catch(Exception e){e.printStackTrace();}
			finally{try{if(br!=null) br.close();}catch(Exception e){e.printStackTrace();}}

			// Reached only when fetching or reading the WSDL failed.
			throw new ServiceWsdlDescriptionException("an error has ocurred, the wsdl description can't be returned");
		}
		
		// Names not in the list are refused without any request.
		throw new ServiceWsdlDescriptionException("service "+serviceName+" hasn't been published");
	}
}
