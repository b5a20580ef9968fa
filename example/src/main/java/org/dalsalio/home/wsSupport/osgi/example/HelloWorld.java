package org.dalsalio.home.wsSupport.osgi.example;

/**
 * The service that the example publishes four ways.
 */
public class HelloWorld
{
	public String helloWorld(String name)
	{
		return "Hello World, "+name;
	}
}
