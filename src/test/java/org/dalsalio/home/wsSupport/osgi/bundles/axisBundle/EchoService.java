package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

/**
 * A class published as a web service by the tests.
 */
public class EchoService
{
	public String repeat(String text, int times)
	{
		String result = "";
		for(int i=0; i<times; i++) result = result + text;
		return result;
	}
	
	public Person older(Person person)
	{
		person.setAge(person.getAge()+1);
		person.getAddress().setCity(person.getAddress().getCity().toUpperCase());
		return person;
	}
}
