/*
 * Holds a name, age and address. EchoService.older adds one to the age and upper-cases the city; a
 * test maps this class as Person.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle;

public class Person
{
	private String name;
	private int age;
	private Address address;
	
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public int getAge()
	{
		return age;
	}
	public void setAge(int age)
	{
		this.age = age;
	}
	public Address getAddress()
	{
		return address;
	}
	public void setAddress(Address address)
	{
		this.address = address;
	}
}
