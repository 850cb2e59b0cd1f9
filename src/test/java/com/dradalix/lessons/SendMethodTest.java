package com.dradalix.lessons;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SendMethodTest
{
	// Points the app at the stand-in server: one started here unless a run names its own.
	static void serve() throws Exception
	{
		if (System.getProperty("dradalix.server") == null)
		{
			int port = AppServer.start(0).getAddress().getPort();
			System.setProperty("dradalix.server", "http://127.0.0.1:" + port + "/DradaLixApk/");
		}
	}

	@Before
	public void setUp() throws Exception
	{
		serve();
	}

	@Test
	public void registersTheEmailAndReturnsTheAnswer() throws Exception
	{
		assertEquals("ok" + System.lineSeparator(), new SendMethod().sendUserData("pupil@example.com"));
	}

	@Test
	public void returnsTheRefusalOfAnEmptyEmail() throws Exception
	{
		assertEquals("No email given." + System.lineSeparator(), new SendMethod().sendUserData(""));
	}

	@Test(expected = java.io.IOException.class)
	public void failsWhenTheAnswerBreaksOff() throws Exception
	{
		var server = new java.net.ServerSocket(0);
		new Thread(() ->
		{
			try (var client = server.accept())
			{
				client.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Length: 9\r\n\r\nok".getBytes());
			}
			catch (Exception e)
			{
			}
		}).start();
		String before = System.setProperty("dradalix.server", "http://127.0.0.1:" + server.getLocalPort() + "/");
		try
		{
			new SendMethod().sendUserData("pupil@example.com");
		}
		finally
		{
			System.setProperty("dradalix.server", before);
		}
	}
}
