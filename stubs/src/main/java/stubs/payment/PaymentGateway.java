// Stand-in for the payment gateway, a billing service that is not rebuilt here, to which the booking server stand-in
// sends the app's credit top-ups (BookingServer.setGateway(gateway::open)). open(returnAddress, paid) registers
// a payment and answers the address of its page, served on the loopback address under the name "localhost", so that
// the page's host is not the booking server's 127.0.0.1 (the app takes the first address on the API's host for the
// gateway's return). A GET of the page sends the browser back to the return address (302). No payment is made, unless
// a test called payNext() before it was opened: the page of that one makes it and confirms it to the booking server.
package stubs.payment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public final class PaymentGateway {

    private static final class Payment {
        final String returnAddress;
        /** Confirms the payment to the booking server; null when the payment is not made. */
        final Runnable paid;

        Payment(String returnAddress, Runnable paid) {
            this.returnAddress = returnAddress;
            this.paid = paid;
        }
    }

    /** The payments by the path of their page. */
    private final Map<String, Payment> payments = new HashMap<>();
    private boolean payNext;
    private HttpServer http;

    private PaymentGateway() {
    }

    /** Starts the gateway on the loopback address ("localhost"); port 0 takes any free port. */
    public static PaymentGateway start(int port) throws IOException {
        PaymentGateway gateway = new PaymentGateway();
        gateway.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        gateway.http.createContext("/", gateway::serve);
        gateway.http.start();
        return gateway;
    }

    public void stop() {
        http.stop(0);
    }

    /** The next payment that is opened will be made when its page is visited. */
    public synchronized void payNext() {
        payNext = true;
    }

    /** Registers a payment and answers its page's address; paid runs when the payment is made. */
    public synchronized String open(String returnAddress, Runnable paid) {
        String page = "/pay/" + (payments.size() + 1);
        payments.put(page, new Payment(returnAddress, payNext ? paid : null));
        payNext = false;
        return "http://localhost:" + http.getAddress().getPort() + page;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Payment payment;
        synchronized (this) {
            payment = payments.get(exchange.getRequestURI().getPath());
        }
        if (payment == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (payment.paid != null) {
            payment.paid.run();
        }
        exchange.getResponseHeaders().set("Location", payment.returnAddress);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }
}
