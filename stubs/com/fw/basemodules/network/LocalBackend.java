// Stands in for the maker's backend: a loopback HTTP/1.0 server answering each path with the text a run puts in answers (or the bytes it puts in files, such as an APK to download); start() points the SDK at it.
package com.fw.basemodules.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import e.a.c.a.Response;

public final class LocalBackend extends Thread {
	public final Map<String, String> answers = new ConcurrentHashMap<>();
	public final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private final ServerSocket socket;

	public LocalBackend() throws IOException {
		this(0);
	}

	public LocalBackend(int port) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		setDaemon(true);
	}

	public String url() {
		return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort();
	}

	@Override
	public synchronized void start() {
		System.setProperty(Response.SERVER, url());
		super.start();
	}

	public void close() throws IOException {
		System.clearProperty(Response.SERVER);
		socket.close();
	}

	@Override
	public void run() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
				String path = in.readLine().split(" ")[1].substring(1).split("\\?")[0];
				while (!in.readLine().isEmpty()) {
				}
				String answer = answers.get(path);
				byte[] file = files.get(path);
				byte[] body = file != null ? file : (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
				OutputStream out = client.getOutputStream();
				out.write(((answer == null && file == null ? "HTTP/1.0 404 Not Found" : "HTTP/1.0 200 OK")
						+ "\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + body.length + "\r\n\r\n")
						.getBytes(StandardCharsets.UTF_8));
				out.write(body);
			} catch (IOException | RuntimeException e) {
			}
		}
	}
}
