/*
 * Invokes a helloWorld operation on four local Axis endpoints with one reused Call and prints each
 * string result; the first exception ends the run.
 */
package org.dalsalio.home.wsSupport.osgi.axis.client;

import java.net.URL;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class CallExample
{
	public static void main(String[] args) 
	{
		try 
		{
			Call _call = (Call) new Service().createCall();
			
			String _ret = null;
			
            for(int i = 0; i < 4; i++)
            {
				// For i=0 the endpoint ends in helloWorldCase1 and the argument sent is
				// "helloWorldCase1".
				_call.setTargetEndpointAddress( new URL("http://localhost/axis/services/helloWorldCase"+(i+1)) );
				_call.setOperationName(new QName("helloWorld"));
				_ret = (String) _call.invoke(new Object[]{"helloWorldCase"+(i+1)});
				
				System.out.println("\nCalling Webservice of Case "+(i+1));
				System.out.println("Result: "+_ret);
            }
		}
		catch (Exception e)
		{
			System.err.println(e.toString());
		}
	}
}
