/*
 * Stand-in for the server half of the browser's iWebOffice PDF-signing plug-in, which cannot run here.
 * It answers the plug-in's two document requests on the confirmation PDF <CreatePDF.cjqrsPath><RECORDID>.pdf:
 * OPTION=LOADFILE sends the file, OPTION=SAVEFILE stores the posted bytes in it. A plain page request does nothing.
 * The file goes out through the response's writer in ISO-8859-1 (one char a byte), so the page view that the
 * controller renders afterwards may use the same writer; pdfEdit.ftl writes nothing when OPTION is given.
 */
package cn.syvatec.landsale.client.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StreamUtils;

public class iWebOffice {

    public void ExecuteRun(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String option = request.getParameter("OPTION");
        if (option == null) {
            return;
        }
        File file = new File(CreatePDF.cjqrsPath + request.getParameter("RECORDID") + ".pdf");
        if ("LOADFILE".equals(option) && file.isFile()) {
            response.setContentType("application/pdf");
            response.setCharacterEncoding("ISO-8859-1");
            response.getWriter().write(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            response.flushBuffer();
        } else if ("SAVEFILE".equals(option)) {
            Files.write(file.toPath(), StreamUtils.copyToByteArray(request.getInputStream()));
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, option + " " + file.getName());
        }
    }
}
